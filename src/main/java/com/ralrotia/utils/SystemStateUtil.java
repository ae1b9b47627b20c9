/*
 * Tracks screen state from broadcasts: SCREEN_OFF sets screenLocked, and any other received
 * action, such as USER_PRESENT, clears it; it stays false until the first broadcast.
 */
package com.ralrotia.utils;

import android.content.*;

public class SystemStateUtil {
	private static boolean screenLocked;

	public static final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			screenLocked = Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
		}
	};

	public static boolean isScreenLocked() {
		return screenLocked;
	}
}
