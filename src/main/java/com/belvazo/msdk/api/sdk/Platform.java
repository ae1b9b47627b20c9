/*
 * Base for a payment platform integration that shares the server order step. The constructor
 * stores its arguments and then calls initPlatform; login goes straight to loginPlatform. pay
 * first asks the server for an order through PayHelper, and only when that succeeds calls
 * payPlatform with the returned moid and the raw reply. logout and changeAccount just clear the
 * saved token, and the remaining hooks do nothing unless overridden.
 */
package com.belvazo.msdk.api.sdk;

import android.content.*;
import com.belvazo.msdk.api.*;
import com.ralrotia.utils.Util;
import java.util.HashMap;
import org.json.JSONObject;

public abstract class Platform {
	protected Context context;
	protected InitBean init;
	protected SQResultListener listener;
	protected SQResultListener initListener;
	protected boolean uploadingData;
	protected HashMap<String, String> userMap;

	public Platform(Context context, InitBean bean, SQResultListener initListener) {
		this.context = context;
		this.init = bean;
		this.initListener = initListener;
		// initPlatform runs before a subclass's field initializers and constructor body, so it may
		// only rely on the three fields set above.
		initPlatform();
	}

	protected abstract void initPlatform();

	protected abstract void loginPlatform(SQResultListener loginListener);

	protected abstract void payPlatform(Context context, String doid, String dpt,
			String dcn, String dsid, String dsname, String dext, String drid,
			String drname, int drlevel, float dmoney, int dradio,
			String moid, String data, SQResultListener payListener);

	public void login(Context context, SQResultListener loginListener) {
		loginPlatform(loginListener);
	}

	public void pay(Context context, String doid, String dpt, String dcn,
			String dsid, String dsname, String dext, String drid,
			String drname, int drlevel, float dmoney, int dradio,
			SQResultListener payListener) {
		// Progress is shown, so pay must run on the main thread; a refused order goes to
		// onFailture with 203 and payPlatform is never reached.
		new PayHelper(context).requestOrder(doid, dsid, dsname, dext, drid, drname, drlevel, dmoney, dradio, new MRequestCallBack() {
			@Override
			public void onRequestSuccess(String message) {
				// Runs on the main thread, posted there by MRequestManager; the moid is "" if the
				// reply lacks one.
				payPlatform(context, doid, dpt, dcn, dsid, dsname, dext, drid, drname, drlevel, dmoney, dradio,
						MRequestManager.get(message, "moid"), message, payListener);
			}

			@Override
			public void onRequestError(String message) {
				payListener.onFailture(203, message);
			}
		}, true);
	}

	public void logout(Context context, SQResultListener logOutlistener) {
		Util.setToken(context, "");
	}

	public void changeAccount(Context context, SQResultListener changeListener) {
		Util.setToken(context, "");
	}

	public void setSwitchAccountListener(SQResultListener listener) {
	}

	public void creatRoleInfo(HashMap<String, String> userMap) {
	}

	public void submitRoleInfo(HashMap<String, String> userMap) {
	}

	public void upgradeRoleInfo(HashMap<String, String> userMap) {
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onRestart() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public String mapToJson(HashMap<String, String> map) {
		return new JSONObject(map).toString();
	}

	public void loginSuccessCallBack(String message, SQResultListener loginListener) {
		// The token is saved before the listener sees the bundle.
		loginListener.onSuccess(Util.saveLogin(context, message));
	}
}
