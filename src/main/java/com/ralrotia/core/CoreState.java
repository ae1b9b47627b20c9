/*
 * Static flags shared by BelvaZo, which sets them, and FloatWindowService.
 */
package com.ralrotia.core;

public class CoreState {
	public static boolean isSdkDialogShowing;
	public static boolean isSdkActivityShowing;
	public static boolean isAppForeground;
}
