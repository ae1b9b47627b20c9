/*
 * Keeps one shared instance that signs in through a dialog, clears the saved token to log out or
 * switch accounts, and posts role data. init checks the key and starts FloatWindowService, whose
 * float button calls switchAccount. Sign-in goes through MRequestManager, and Util.saveLogin
 * stores the new token before the callback runs. onResume and onStop set the foreground flag in
 * CoreState.
 */
package com.ralrotia.core;

import android.app.AlertDialog;
import android.content.*;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import com.belvazo.msdk.api.*;
import com.ralrotia.service.FloatWindowService;
import com.ralrotia.utils.Util;
import java.util.HashMap;

/** The BelvaZo SDK: sign-in in its own dialog, the float view and role data. */
public class BelvaZo {
	public interface Callback {
		void onSuccess(Bundle bundle);

		void onFailure(int code, String msg);
	}

	private static BelvaZo instance = new BelvaZo();
	/**
	 * Set by init or setContext; switchAccount and submitRoleInfo use it, so one of those must run
	 * first.
	 */
	private Context context;
	private Callback switchCallback;

	public static BelvaZo getInstance() {
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void init(Context context, String key, Callback callback) {
		// TextUtils.isEmpty covers both null and "", and in that case no service is started.
		if (TextUtils.isEmpty(key)) {
			callback.onFailure(203, "appkey 为空");
			return;
		}
		this.context = context;
		context.startService(new Intent(context, FloatWindowService.class));
		callback.onSuccess(new Bundle());
	}

	public void login(Context context, Callback callback) {
		EditText account = new EditText(context);
		// Cleared only in the positive-button handler; the dialog can't be cancelled, so that
		// button is the only way out.
		CoreState.isSdkDialogShowing = true;
		new AlertDialog.Builder(context).setView(account).setCancelable(false)
				.setPositiveButton("登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						CoreState.isSdkDialogShowing = false;
						HashMap<String, String> params = new HashMap<String, String>();
						params.put("account", account.getText().toString());
						new MRequestManager(context).request("login", params, new MRequestCallBack() {
							@Override
							public void onRequestSuccess(String message) {
								callback.onSuccess(Util.saveLogin(context, message));
							}

							@Override
							public void onRequestError(String message) {
								callback.onFailure(203, message);
							}
						}, true);
					}
				}).show();
	}

	public void logout(Context context, Callback callback) {
		Util.setToken(context, "");
		callback.onSuccess(new Bundle());
	}

	public void changeAccount(Context context, Callback callback) {
		// The old token is gone before the new sign-in, so a failed sign-in leaves none saved.
		Util.setToken(context, "");
		login(context, callback);
	}

	public void setSwitchAccountListener(Callback callback) {
		switchCallback = callback;
	}

	/** A tap on the float view. */
	public void switchAccount() {
		changeAccount(context, switchCallback);
	}

	public void submitRoleInfo(HashMap<String, String> userMap) {
		// Copied so the caller's map doesn't get the token added.
		HashMap<String, String> role = new HashMap<String, String>(userMap);
		role.put("token", Util.getToken(context));
		// With no callback and no progress, the reply is dropped after it arrives.
		new MRequestManager(context).request("role", role, null, false);
	}

	public void onResume() {
		CoreState.isAppForeground = true;
	}

	public void onStop() {
		CoreState.isAppForeground = false;
	}
}
