/*
 * Started service that owns the float button, whose tap calls BelvaZo.switchAccount. onCreate
 * registers a receiver for screen-off and user-present broadcasts and starts a Timer that runs
 * FloatWindowCheckTask at once and then every 1000 ms; onDestroy undoes both. The package-private
 * predicates expose the conditions for showing the button.
 */
package com.ralrotia.service;

import android.app.Service;
import android.content.*;
import android.os.*;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import com.ralrotia.core.*;
import com.ralrotia.utils.*;
import java.util.Timer;

public class FloatWindowService extends Service {
	/**
	 * A Timer runs its tasks on its own thread, so view changes must be posted through this
	 * main-looper handler.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());
	Timer timer;
	Button floatView;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		floatView = new Button(this);
		floatView.setText("账号");
		floatView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BelvaZo.getInstance().switchAccount();
			}
		});
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		registerReceiver(SystemStateUtil.receiver, filter);
		timer = new Timer();
		timer.schedule(new FloatWindowCheckTask(this), 0, 1000);
	}

	@Override
	public void onDestroy() {
		timer.cancel();
		unregisterReceiver(SystemStateUtil.receiver);
		super.onDestroy();
	}

	boolean isFloatViewShown() {
		return floatView.getParent() != null;
	}

	boolean canShowFloatView() {
		return Settings.canDrawOverlays(this);
	}

	boolean isAppInForeground() {
		return CoreState.isAppForeground;
	}

	boolean isFloatViewDisabled() {
		// Only the exact string "true" disables it; a missing entry gives "" and so false.
		return "true".equals(Util.getMetaData(this, "BELVAZO_FLOAT_DISABLED"));
	}
}
