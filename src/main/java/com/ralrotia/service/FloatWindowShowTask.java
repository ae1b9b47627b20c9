/*
 * Attaches the float button as an overlay window that never takes focus, and only when it has no
 * parent, because adding an attached view again throws. TYPE_APPLICATION_OVERLAY needs the
 * draw-over-apps permission that canShowFloatView checks.
 */
package com.ralrotia.service;

import static android.view.WindowManager.LayoutParams.*;

import android.graphics.PixelFormat;
import android.view.WindowManager;

class FloatWindowShowTask implements Runnable {
	final FloatWindowCheckTask task;

	FloatWindowShowTask(FloatWindowCheckTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		FloatWindowService service = task.service;
		if (!service.isFloatViewShown()) {
			service.getSystemService(WindowManager.class).addView(service.floatView, new WindowManager.LayoutParams(
					WRAP_CONTENT, WRAP_CONTENT, TYPE_APPLICATION_OVERLAY, FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
		}
	}
}
