package com.brinetec.android.plugin.d;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;

/**
 * 键盘监听
 */
final class o implements View.OnClickListener {

	final n a;
	o(n owner) { this.a = owner; }

	@SuppressLint("DefaultLocale")
	@Override
	public final void onClick(View v) {

		if (a.l && a.d_3 != null) {
			int editbg = com.brinetec.android.plugin.c.d.a(a.a, "brinetec_plugin_editbg", "drawable");
			a.d_3.setBackgroundResource(editbg);
			n.access$1600(a);
		}

		Button btn = (Button) v;
		btn.setPressed(true);
		String txtKey = btn.getText().toString();

		// When h is set, spaces don't count toward the cap g, so a cap of 16 still allows 16
		// digits plus their separators.
		if (a.h ? (a.k.replace(" ", "").length() < a.g) : (a.k.length() < a.g)) {
			// 分组模式下每 4 位插入一个空格
			if ((a.h && a.k.length() != 0) && ((a.k.length() + 1) % 5 == 0)) {
				// Example: with k "1234" the length is 4 and 4+1 is 5, so the next key makes "1234
				// 5".
				a.k += " " + txtKey;
			} else {
				a.k += txtKey;
			}
			a.d_3.setText(a.k);
			a.d_3.setSelection(a.k.length());
		}
	}
}
