/*
 * Calls a game makes on an SDK adapter: account and payment actions report back through
 * SQResultListener, while the lifecycle methods take no listener and share their names with the
 * Activity callbacks.
 */
package com.belvazo.msdk.api;

import android.content.*;
import java.util.HashMap;

public interface SQSdkInterface {
	void setContext(Context context);
	void onResume();
	void onStop();
	void login(Context context, SQResultListener listener);
	void logout(Context context, SQResultListener listener);
	void setSwitchAccountListener(SQResultListener changeListener);
	void pay(Context context, String mOrderId, String dpt, String dcn,
			String dsid, String dsname, String dext, String drid,
			String drname, int drlevel, float dmoney, int dradio,
			SQResultListener listener);
	void submitRoleInfo(HashMap<String, String> userMap);
	void onNewIntent(Intent intent);
	void creatRole(Context context, String p);
	void changeAccount(Context context, SQResultListener changeListener);
	void onDestroy();
	void onPause();
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
