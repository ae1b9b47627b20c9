/*
 * Adapters from BelvaZo.Callback and MRequestCallBack to the game's SQResultListener. The account
 * callbacks forward success bundles and failure codes unchanged; PayCallback instead builds a
 * Bundle holding only the server's "moid" and reports every request error as code 203.
 */
package com.belvazo.msdk.api.adapter;

import android.content.Context;
import android.os.Bundle;
import com.belvazo.msdk.api.*;
import com.ralrotia.core.BelvaZo;

/** Hands BelvaZo's answers on to the game; PayCallback answers PayHelper. */
class InitCallback implements BelvaZo.Callback {
	/**
	 * Called directly by every method, so it must not be null.
	 */
	final SQResultListener listener;

	InitCallback(BelvaZoAdapter adapter, SQResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(Bundle bundle) {
		listener.onSuccess(bundle);
	}

	@Override
	public void onFailure(int code, String msg) {
		// The code passes through as given, e.g. 203 when BelvaZo.init sees an empty key.
		listener.onFailture(code, msg);
	}
}

class LoginCallback extends InitCallback {
	LoginCallback(BelvaZoAdapter adapter, Context context, SQResultListener listener) {
		super(adapter, listener);
	}
}

class LogoutCallback extends InitCallback {
	LogoutCallback(BelvaZoAdapter adapter, SQResultListener listener) {
		super(adapter, listener);
	}
}

class SwitchAccountCallback extends InitCallback {
	SwitchAccountCallback(BelvaZoAdapter adapter, SQResultListener listener) {
		super(adapter, listener);
	}
}

class ChangeAccountCallback extends InitCallback {
	ChangeAccountCallback(BelvaZoAdapter adapter, SQResultListener listener, Context context) {
		super(adapter, listener);
	}
}

class PayCallback implements MRequestCallBack {
	final SQResultListener listener;

	PayCallback(BelvaZoAdapter adapter, Context context, String mOrderId, String dpt, String dcn,
			String dsid, String dext, String drid, String drname, int drlevel, float dmoney, int dradio,
			SQResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void onRequestSuccess(String message) {
		Bundle bundle = new Bundle();
		// Gives "" when the reply has no "moid".
		bundle.putString("moid", MRequestManager.get(message, "moid"));
		listener.onSuccess(bundle);
	}

	@Override
	public void onRequestError(String message) {
		// The message is the server's "msg" or, after a network failure, the exception text.
		listener.onFailture(203, message);
	}
}
