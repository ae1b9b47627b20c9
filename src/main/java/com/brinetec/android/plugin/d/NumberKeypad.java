/*
 * Row of ten digit keys added in order 0 to 9, so child index i is digit i; all keys share this
 * object's fields through KeyClickListener.
 */
package com.brinetec.android.plugin.d;

import android.content.Context;
import android.widget.*;

/** 数字键盘 */
public class NumberKeypad extends LinearLayout {
	EditText edit;
	int cap;
	boolean grouping;
	String text = "";
	/**
	 * Set from outside; the next key press clears it.
	 */
	boolean markedWrong;

	public NumberKeypad(Context context, EditText edit, int cap, boolean grouping) {
		super(context);
		this.edit = edit;
		this.cap = cap;
		this.grouping = grouping;
		for (int i = 0; i < 10; i++) {
			Button key = new Button(context);
			key.setText(String.valueOf(i));
			key.setOnClickListener(new KeyClickListener(this));
			addView(key);
		}
	}
}
