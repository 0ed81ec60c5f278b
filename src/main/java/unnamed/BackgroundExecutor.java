/*
 * Shared single-thread executor: actions passed to execute run one at a time, in the order given,
 * off the caller's thread.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
	private static final BackgroundExecutor instance = new BackgroundExecutor();
	final Executor executor = Executors.newSingleThreadExecutor();

	public static BackgroundExecutor getInstance() {
		return instance;
	}

	public void execute(Action action) {
		executor.execute(new ActionRunnable(action));
	}

	/**
	 * Adapts an Action to the Runnable that the executor takes.
	 */
	static class ActionRunnable implements Runnable {
		final Action action;

		ActionRunnable(Action action) {
			this.action = action;
		}

		@Override
		public void run() {
			action.perform();
		}
	}
}
