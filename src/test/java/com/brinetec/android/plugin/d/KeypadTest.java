/*
 * Presses keys on a fresh keypad marked wrong, then checks the resulting text and background.
 */
package com.brinetec.android.plugin.d;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import com.belvazo.msdk.GameTest;
import com.brinetec.android.plugin.c.ResUtil;
import org.junit.Test;

public class KeypadTest extends GameTest {
	NumberKeypad keypad;

	String press(int cap, boolean grouping, String keys) {
		keypad = new NumberKeypad(activity, new EditText(activity), cap, grouping);
		keypad.markedWrong = true;
		for (char key : keys.toCharArray()) {
			// Works because NumberKeypad adds the key for digit i as child i.
			keypad.getChildAt(key - '0').performClick();
		}
		return keypad.edit.getText().toString();
	}

	@Test
	public void typesDigitsUpToTheCapAndResetsAFieldMarkedWrong() {
		assertEquals("12345", press(5, false, "1234567"));
		assertFalse(keypad.markedWrong);
		assertEquals(ResUtil.getId(activity, "brinetec_plugin_editbg", "drawable"), shadowOf(keypad.edit.getBackground()).getCreatedFromResId());
		// The tenth digit is dropped: cap 9 counts digits only, and a space goes in after every
		// four.
		assertEquals("1234 5678 9", press(9, true, "1234567890"));
	}
}
