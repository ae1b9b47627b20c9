/*
 * Finds a resource id by name and type in the app's own package; getIdentifier gives 0 when none
 * exists.
 */
package com.brinetec.android.plugin.c;

import android.content.Context;

public class ResUtil {
	public static int getId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
