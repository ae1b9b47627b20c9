package com.belvazo.msdk.api.adapter;

import android.content.Context;
import android.os.Bundle;
import com.belvazo.msdk.api.SQResultListener;
import com.ralrotia.core.BelvaZoCallback;

/** Hands BelvaZo's answer on to the game, as do those below. */
class InitCallback implements BelvaZoCallback {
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
