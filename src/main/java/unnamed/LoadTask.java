/*
 * AsyncTask that forwards its three stages to a LoadCallback: the first and last on the main
 * thread, the middle one on a worker thread.
 */
package unnamed;

import android.os.AsyncTask;

public class LoadTask extends AsyncTask<Void, Void, Void> {

	final LoadCallback callback;

	public LoadTask(LoadCallback callback) {
		this.callback = callback;
	}

	@Override
	protected void onPreExecute() {
		callback.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		callback.doInBackground();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		callback.onPostExecute();
	}
}
