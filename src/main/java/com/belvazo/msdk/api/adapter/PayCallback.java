package com.belvazo.msdk.api.adapter;

import android.content.Context;
import android.os.Bundle;
import com.belvazo.msdk.api.*;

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
		bundle.putString("moid", MRequestManager.get(message, "moid"));
		listener.onSuccess(bundle);
	}

	@Override
	public void onRequestError(String message) {
		listener.onFailture(203, message);
	}
}
