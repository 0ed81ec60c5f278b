/*
 * Advances the record screen's elapsed time by one second per run, writes it as mm:ss and
 * schedules the next tick, or reports the limit once it is reached.
 */
package com.melrazo.changevoice;

class TimerTickRunnable implements Runnable{

	final RecordActivity activity;
	
	TimerTickRunnable(RecordActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// recording is capped at one minute
		if (activity.elapsedMillis < 60000L) {
			// Starting at 59000 the tick reaches 60000 and shows 01:00; the next run takes the
			// else branch.
			activity.elapsedMillis += 1000;
			long mins = ( activity.elapsedMillis / 1000 ) / 60;
			long secs = ( activity.elapsedMillis / 1000 ) % 60;
			String timerText = String.valueOf(mins);
			if(timerText.length()==1){
				timerText = "0"+timerText;
			}
			String secondText = String.valueOf(secs);
			if(secondText.length()==1){
				secondText = "0"+secondText;
			}
			timerText = timerText+":"+secondText;
			activity.timerView.setText(timerText);
			activity.scheduleNextTick();
		} else {
			activity.onTimeLimitReached();
		}
	}

}
