/*
 * Wraps the BelvaZo SDK singleton behind SQSdkInterface. The constructor gets the singleton and
 * creates a PayHelper, then starts SDK initialization with the configured app key. Login, logout,
 * account change and switch-account requests go to the SDK wrapped in callback objects that
 * receive this adapter and the caller's listener. Payments go through PayHelper's order request,
 * and only when a stored token exists.
 */
package com.belvazo.msdk.api.adapter;

import android.content.Context;
import android.content.Intent;

import com.belvazo.msdk.BelvaZoCore;
import com.belvazo.msdk.api.SQResultListener;
import com.belvazo.msdk.api.SQSdkInterface;
import com.ralrotia.core.BelvaZo;

import java.util.HashMap;

/**
 * Login, logout, account switching and role data go to the BelvaZo SDK, and orders go through
 * PayHelper. Both are created by the constructor.
 */
public class BelvaZoAdapter implements SQSdkInterface {
	Context context;
	BelvaZo sdk;
	private com.belvazo.msdk.api.PayHelper helper = null;
	@Override
	public void setContext(Context context) {
		this.context=context;
		if (sdk!=null) {
			sdk.setContext(context);
		}
		if (helper!=null) {
			helper.setContext(context);
		}
	}
	/**
	 * Must finish before any other method is used, since onResume, onStop, login, logout and the
	 * rest dereference sdk and helper without null checks.
	 */
	private void initSdk(Context context,com.belvazo.msdk.api.AppParams bean,boolean landscape, SQResultListener listener){
		this.context=context;
		helper=new com.belvazo.msdk.api.PayHelper(context);
		sdk = BelvaZo.getInstance();
		//初始化参数
		String key=com.belvazo.msdk.util.KeyUtil.decode(com.belvazo.msdk.api.ConfigUtil.getAppKey(context));
		BelvaZoCore.sendLog("初始化信息：id:"+bean.getAppId());
		// The outcome of initialization reaches the caller's listener only through InitCallback,
		// which also receives this adapter.
		sdk.init(context, key, new InitCallback(this, listener));
	}
public BelvaZoAdapter(Context context,com.belvazo.msdk.api.AppParams bean,SQResultListener listener){
	initSdk(context, bean, true, listener);
}

	@Override
	public void onResume() {
		sdk.onResume();
	}

	@Override
	public void onStop() {
		sdk.onStop();
	}

	@Override
	public void login(Context context,final SQResultListener listener) {
		// A null listener means the SDK login is never started and nothing is reported.
		if (listener!=null) {
			sdk.login(context, new LoginCallback(this, context, listener));
		}
		
	}

	@Override
	public void logout(Context context,SQResultListener listener) {
		sdk.logout(context, new LogoutCallback(this, listener));
		
	}

	@Override
	public void setSwitchAccountListener(SQResultListener changeListener) {
		sdk.setSwitchAccountListener(new SwitchAccountCallback(this,changeListener));
	}

	@Override
	public void pay(Context context, String mOrderId, String dpt, String dcn,
			String dsid, String dsname, String dext, String drid,
			String drname, int drlevel, float dmoney, int dradio,
			SQResultListener listener) {
		// An empty stored token fails at once with 201 and sends no order request; a null token is
		// not equal to "", so it falls through to requestOrder.
		if ("".equals(com.belvazo.msdk.api.ConfigUtil.getToken(context))) {
			listener.onFailture(201, "用户信息已过期，请重新登录");
			return;
		}else {
			// PayCallback carries the order and role details plus the listener so the result of
			// the order request can be reported back.
			helper.requestOrder(mOrderId, dsid, dsname, dext, drid, drname, drlevel, dmoney, dradio, 
					new PayCallback(this, context, mOrderId, dpt, dcn, dsid, dext, drid, drname, drlevel, dmoney, dradio, listener), false);
		}
	}

	@Override
	public void submitRoleInfo(HashMap<String, String> userMap) {
		sdk.submitRoleInfo(userMap);
		
	}

	@Override
	public void onNewIntent(Intent intent) {
		
	}

	@Override
	public void creatRole(Context context, String p) {
		
	}

	@Override
	public void changeAccount(Context context, SQResultListener changeListener) {
		sdk.changeAccount(context, new ChangeAccountCallback(this, changeListener, context));
		
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

}
