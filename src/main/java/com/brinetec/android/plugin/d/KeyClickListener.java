/*
 * Click handler shared by every key of a NumberKeypad: it clears a wrong-input mark, then appends
 * the key's digit to the keypad's text and mirrors it into the EditText.
 */
package com.brinetec.android.plugin.d;

import android.view.View;
import android.widget.Button;

/**
 * 键盘监听
 */
final class KeyClickListener implements View.OnClickListener {

	final NumberKeypad keypad;
	KeyClickListener(NumberKeypad keypad) { this.keypad = keypad; }

	@Override
	public final void onClick(View v) {

		if (keypad.markedWrong && keypad.edit != null) {
			int editbg = com.brinetec.android.plugin.c.ResUtil.getId(keypad.getContext(), "brinetec_plugin_editbg", "drawable");
			keypad.edit.setBackgroundResource(editbg);
			keypad.markedWrong = false;
		}

		Button btn = (Button) v;
		btn.setPressed(true);
		// NumberKeypad labels each key with its digit, so this is "0" to "9".
		String txtKey = btn.getText().toString();

		// When grouping is set, spaces don't count toward the cap, so a cap of 16 still allows 16
		// digits plus their separators.
		if (keypad.grouping ? (keypad.text.replace(" ", "").length() < keypad.cap) : (keypad.text.length() < keypad.cap)) {
			// 分组模式下每 4 位插入一个空格
			if ((keypad.grouping && keypad.text.length() != 0) && ((keypad.text.length() + 1) % 5 == 0)) {
				// Example: with text "1234" the length is 4 and 4+1 is 5, so the next key makes "1234 5".
				keypad.text += " " + txtKey;
			} else {
				// e.g. text "1234 5" has length 6, and 6+1 is 7, so the digit is appended with no
				// space.
				keypad.text += txtKey;
			}
			// Reached only for accepted keys; at the cap both text and field stay as they were,
			// e.g. cap 9 stops at "1234 5678 9".
			keypad.edit.setText(keypad.text);
			keypad.edit.setSelection(keypad.text.length());
		}
	}
}
