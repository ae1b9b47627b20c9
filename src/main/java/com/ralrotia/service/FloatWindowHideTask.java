/*
 * Detaches the service's float button from the window manager, and only when it is attached, since
 * removeView on an unattached view throws.
 */
package com.ralrotia.service;

import android.view.WindowManager;

class FloatWindowHideTask implements Runnable {
	final FloatWindowCheckTask task;

	FloatWindowHideTask(FloatWindowCheckTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		FloatWindowService service = task.service;
		if (service.isFloatViewShown()) {
			service.getSystemService(WindowManager.class).removeView(service.floatView);
		}
	}
}
