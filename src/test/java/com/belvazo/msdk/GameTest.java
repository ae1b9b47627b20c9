/*
 * Robolectric base that starts the in-memory SdkServer once per JVM, builds a fresh Activity per
 * test and points BELVAZO_SERVER at the server. enter fills the newest AlertDialog's EditText and
 * presses its positive button. idle runs tasks posted to the main looper, which is how
 * MRequestManager's callbacks get delivered. Answer records a listener's result, and await waits
 * for it.
 */
package com.belvazo.msdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;
import android.widget.EditText;
import com.belvazo.msdk.api.SQResultListener;
import com.belvazo.msdk.server.SdkServer;
import java.util.concurrent.locks.LockSupport;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	static int port;
	protected Activity activity;

	@Before
	public void startGame() throws Exception {
		if (port == 0) {
			// Port 0 lets the OS choose a free port.
			port = SdkServer.start(0).getAddress().getPort();
		}
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		setting("BELVAZO_SERVER", "http://127.0.0.1:" + port);
	}

	protected void setting(String name, String value) {
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData.putString(name, value);
	}

	protected static void enter(String account) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(account);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static class Answer implements SQResultListener {
		public Bundle bundle;
		public int code;

		public void onSuccess(Bundle bundle) {
			this.bundle = bundle;
		}

		public void onFailture(int code, String msg) {
			this.code = code;
		}

		public Answer await() {
			for (int i = 0; i < 300 && bundle == null && code == 0; i++) {
				// 10,000,000 ns is 10 ms, so 300 rounds wait up to 3 s.
				LockSupport.parkNanos(10000000);
				idle();
			}
			return this;
		}
	}
}
