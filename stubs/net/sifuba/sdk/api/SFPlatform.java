/* Stand-in for the BT联盟 SDK, which can't be had: pay answers unpaid, calls are recorded. */
package net.sifuba.sdk.api;

import android.app.*;
import android.content.*;
import android.os.Bundle;
import android.text.TextUtils;
import java.util.*;

public class SFPlatform {
	public static String userId;
	public static IEventHandler handler;
	public static List<Object> calls = new ArrayList<Object>();

	public static boolean init(Context context, SDKConfig config, IEventHandler eventHandler) {
		handler = eventHandler;
		return config.appId != 0 && !TextUtils.isEmpty(config.appKey);
	}

	public static void login(Activity activity) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("key_user", new UserInfo(userId));
		handler.handleEvent(1, bundle);
	}

	public static void pay(Activity activity, PayParams params) {
		calls.add(params);
		handler.handleEvent(4, new Bundle());
	}

	public static void exit(Activity activity, Bundle bundle, IExitGameListener listener) {
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onExit(which == DialogInterface.BUTTON_POSITIVE ? 2 : 1);
			}
		};
		new AlertDialog.Builder(activity).setPositiveButton("退出", answer).setNegativeButton("继续游戏", answer).show();
	}

	public static void onGameEvent(int code, Bundle bundle) {
		calls.add(bundle);
	}

	public static void release() {
		calls.add("release");
	}

	public static void onCreate() {
		calls.add("onCreate");
	}

	public static void onStart() {
		calls.add("onStart");
	}

	public static void onResume() {
		calls.add("onResume");
	}

	public static void onRestart() {
		calls.add("onRestart");
	}

	public static void onNewIntent(Intent intent) {
		calls.add("onNewIntent");
	}

	public static void onPause() {
		calls.add("onPause");
	}

	public static void onStop() {
		calls.add("onStop");
	}

	public static void onDestroy() {
		calls.add("onDestroy");
	}
}
