/*
 * Asks the ActivityManager whether this app's process is running in the foreground.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

public class AppUtils {
	/** Whether this app's process is in the foreground. */
	public static boolean isForeground(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (manager.getRunningAppProcesses() != null) {
			for (RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
				// The process is found by its name matching the package name. No match, or a null
				// process list, gives false.
				if (info.processName.equals(context.getPackageName())) {
					return info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		return false;
	}
}
