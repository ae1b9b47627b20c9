/*
 * Sends a message to the Android debug log under the fixed tag "BelvaZo".
 */
package com.belvazo.msdk;

import android.util.Log;

public class BelvaZoCore {
	public static void sendLog(String msg) {
		Log.d("BelvaZo", msg);
	}
}
