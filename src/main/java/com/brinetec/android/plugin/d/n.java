package com.brinetec.android.plugin.d;

import android.content.Context;
import android.widget.*;

/** 数字键盘 */
public class n extends LinearLayout {
	Context a;
	EditText d_3;
	int g;
	boolean h;
	String k = "";
	boolean l;

	public n(Context context, EditText edit, int cap, boolean grouping) {
		super(context);
		a = context;
		d_3 = edit;
		g = cap;
		h = grouping;
		for (int i = 0; i < 10; i++) {
			Button key = new Button(context);
			key.setText(String.valueOf(i));
			key.setOnClickListener(new o(this));
			addView(key);
		}
	}

	static void access$1600(n keypad) {
		keypad.l = false;
	}
}
