/*
 * A timer task that, on each tick, reads the login token, lock-screen state, service flags and the
 * shared CoreState SDK flags, then posts a show or hide task to the service's handler.
 */
package com.ralrotia.service;

import com.ralrotia.core.CoreState;
import com.ralrotia.utils.Util;
import com.ralrotia.utils.SystemStateUtil;

import java.util.TimerTask;

class FloatWindowCheckTask extends TimerTask {

    /**
     * The show and hide tasks reach this service through this task.
     */
    final FloatWindowService service;

    FloatWindowCheckTask(FloatWindowService service) {
        this.service = service;
    }

    /**
     * Periodically decides whether the floating window should be shown or hidden
     * and posts the matching task to the service's handler.
     */
    @Override
    public void run() {
        // Shows only if a non-empty token exists, the view is not yet shown, the screen is
        // unlocked and nothing blocks it.
        if (Util.getToken(service.getApplicationContext()) != null && !"".equals(Util.getToken(service.getApplicationContext())) &&
                !service.isFloatViewShown() && !SystemStateUtil.isScreenLocked() && service.canShowFloatView() && service.isAppInForeground() && !service.isFloatViewDisabled() && !CoreState.isSdkDialogShowing && !CoreState.isSdkActivityShowing) {
            service.handler.post(new FloatWindowShowTask(this));
        } else if ((service.isFloatViewShown() && SystemStateUtil.isScreenLocked()) || !service.isAppInForeground() || service.isFloatViewDisabled() || CoreState.isSdkDialogShowing || CoreState.isSdkActivityShowing) {
            // Hides on a locked screen with the view shown, a backgrounded app, a disabled view,
            // or an SDK dialog or activity; otherwise nothing is posted.
            service.handler.post(new FloatWindowHideTask(this));
        }
    }
}
