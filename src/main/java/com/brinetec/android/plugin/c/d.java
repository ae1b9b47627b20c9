package com.brinetec.android.plugin.c;

import android.content.Context;

public class d {
	public static int a(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
