/*
 * Connects the Platform base class to the SFPlatform SDK. initPlatform configures SFPlatform and
 * registers one event handler through which asynchronous results arrive. Login and account-switch
 * events send the user id to the server through loginServer, pay events go to the stored pay
 * listener, and a restart event relaunches the app. The listener, pay_listener and switch_listener
 * fields must be set by loginPlatform, payPlatform and setSwitchAccountListener before the
 * matching events fire. Lifecycle hooks call the base class, then forward to SFPlatform unless
 * Util.getIsSpecialSDK is true.
 */
package com.belvazo.msdk.api.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belvazo.msdk.BelvaZoCore;
import com.belvazo.msdk.api.InitBean;
import com.belvazo.msdk.api.MRequestCallBack;
import com.belvazo.msdk.api.MRequestManager;
import com.belvazo.msdk.api.SQResultListener;
import com.ralrotia.utils.Util;

import java.util.HashMap;

import net.sifuba.sdk.api.IEventHandler;
import net.sifuba.sdk.api.IExitGameListener;
import net.sifuba.sdk.api.PayParams;
import net.sifuba.sdk.api.SDKConfig;
import net.sifuba.sdk.api.SFPlatform;
import net.sifuba.sdk.api.UserInfo;

public class BTlianmeng extends Platform{
	/**
	 * Last user id reported by the platform; switch events keep the old value when they carry an
	 * empty id.
	 */
	private String PUID;
	/**
	 * Set by payPlatform; pay events that arrive while it is null are dropped.
	 */
	private SQResultListener pay_listener;
	private SQResultListener switch_listener;

	public BTlianmeng(Context context, InitBean bean,SQResultListener initListener) {
		
		super(context, bean,initListener);
		BelvaZoCore.sendLog("初始化完成");
	}
	
	@Override
	protected void initPlatform() {
		init();
	}

	private void init() {
		BelvaZoCore.sendLog("BT联盟初始化");
		// SFPlatform.onCreate is called here, ahead of SFPlatform.init.
		SFPlatform.onCreate();
		// The app id is parsed as an int and then widened to long, so a non-numeric id or one
		// above 2147483647 throws NumberFormatException.
		long appid=Integer.parseInt(init.getAppid());
		String appkey=init.getAppkey();
		// 横屏配置时传 0，否则传 1
		int orientation = 1;
		// Only landscape value 1 gives orientation 0; any other value keeps 1.
		if(init.getLandScape()==1){
			orientation=0;
		}
		BelvaZoCore.sendLog("appid="+appid);
		SDKConfig mSDKConfig = new SDKConfig();  
        mSDKConfig.setAppId(appid);          
        mSDKConfig.setAppKey(appkey);            
        mSDKConfig.setOrientation(orientation); 
        boolean result = SFPlatform.init(context, mSDKConfig, new IEventHandler() {  
            @Override  
            public void handleEvent(int eventCode, Bundle bundle) {  
                switch (eventCode) {  
                case 1: // 登录成功
                	// The user arrives under "key_user"; listener is the one stored by
                	// loginPlatform or changeAccount.
                	UserInfo user = (UserInfo) bundle.getSerializable("key_user");  
                	PUID=user.getUserId();
                    BelvaZoCore.sendLog("登录成功. userid=" + PUID);
                    loginServer(listener, PUID);
                    
                    break;  
                case 2: // 登录失败
                	BelvaZoCore.sendLog("登录失败");     
                	listener.onFailture(203, "登录失败");
                    break;  
                case 3: // 支付成功
                    String orderid = bundle.getString("key_out_order_id");  
                    BelvaZoCore.sendLog("支付成功，orderid=" + orderid);     
                    // Success reports an empty Bundle; the order id is only logged.
                    if(pay_listener!=null){
                		 pay_listener.onSuccess(new Bundle());
                	}
                    break;  
                case 4: // 支付失败
                	  BelvaZoCore.sendLog("支付失败");  
                	  if(pay_listener!=null){
                		  pay_listener.onFailture(203, "支付失败");
                  	}
                    break;  
                case 5: // 返回游戏主界面
                	BelvaZoCore.sendLog("返回游戏主界面"); 
                	// Cases 5 and 6 run the same steps: take the new user id if it is non-empty,
                	// then verify with the server on behalf of switch_listener.
                	user = (UserInfo) bundle.getSerializable("key_user");  
                	String puid = user.getUserId(); 
                	if(!TextUtils.isEmpty(puid)) {  
                	    PUID=puid;
                	} 
                	BelvaZoCore.sendLog("切换账号成功. userid=" + PUID);
                	loginServer(switch_listener, PUID);
                	break;
                case 6: // 账号切换
                	BelvaZoCore.sendLog("账号切换"); 
                	user = (UserInfo) bundle.getSerializable("key_user");  
                	puid = user.getUserId(); 
                	if(!TextUtils.isEmpty(puid)) {  
                	    PUID=puid;
                	} 
                	BelvaZoCore.sendLog("切换账号成功. userid=" + PUID);
                	loginServer(switch_listener, PUID);
                	break;
                case 7: // 重启游戏
                	BelvaZoCore.sendLog("重启游戏"); 
                	restartApplication(context);
                	break;
                default:  
                    break;  
                }  
            }  
        });  
        
        // initListener, if set, gets success when init returns true, else 203.
        if(initListener!=null){
        	// result is the synchronous return value of SFPlatform.init, not an asynchronous
        	// event.
        	if(result){
        		BelvaZoCore.sendLog("初始化回调成功"); 
        		initListener.onSuccess(new Bundle());
        	}else{
        		initListener.onFailture(203, "初始化回调失败");
        	}
        }
	}
	public static String string2Unicode(String string) {
        StringBuffer unicode = new StringBuffer();
        for (int i = 0; i < string.length(); i++) {
            // 取出每一个字符
            char c = string.charAt(i);
            // 转换为unicode
            unicode.append(String.format("\\u%04x", (int) c));
        }
         
        return unicode.toString();
    }
	@Override
	protected void loginPlatform(SQResultListener loginListener) {
		// The listener stored here receives event 1 or 2; context must be an Activity, or the cast
		// throws ClassCastException.
		uploadingData = false;
		listener=loginListener;
		SFPlatform.login((Activity)context);
		
	}

	/**
	 * Sends puid as JSON for server verification. On success the reply goes to
	 * loginSuccessCallBack, on error loginListener gets 203.
	 */
	public void loginServer(final SQResultListener loginListener,String puid){
		HashMap<String, String> loginMap = new HashMap<String, String>();
		loginMap.put("puid", puid);
		String loginPdata = mapToJson(loginMap);
		MRequestManager mRequestManager = new MRequestManager(context);
		mRequestManager.verifyTokenRequst(loginPdata, puid, new MRequestCallBack() {
			
			@Override
			public void onRequestSuccess(String message) {
				// Both outcomes clear uploadingData before reporting, so the flag is reset even
				// when the login fails.
				uploadingData = false;
				loginSuccessCallBack(message,loginListener);
				
			}
			
			@Override
			public void onRequestError(String message) {
				uploadingData = false;
				loginListener.onFailture(203, message);
			}
		}, true);
	}
	@Override
	protected void payPlatform(Context context, String doid, String dpt,
			String dcn, String dsid, String dsname, String dext, String drid,
			String drname, int drlevel, float dmoney, int dradio,
			String moid, String data,final SQResultListener payListener) {
		BelvaZoCore.sendLog("BT联盟支付");
		pay_listener=payListener;
		PayParams params = new PayParams();  
        // The cast truncates the amount, e.g. 6.9 becomes 6; moid is sent both as the order id and
        // as ext1.
        params.setPrice((int) dmoney);                 
        params.setOrderId(moid);             
        params.setRoleName(drname);                
        params.setServerId(dsid);              
        params.setExt1(moid);              
        params.setExt2("ext2");              
        // The outcome arrives later through the event handler as code 3 or 4.
        SFPlatform.pay((Activity)context, params); 
	}

	@Override
	public void logout(Context context,final SQResultListener logOutlistener) {
		super.logout(context, logOutlistener);
		   Bundle bundle = new Bundle();  
	        bundle.putString("roleName", "游戏角色名称");  
	        bundle.putInt("roleLevel", 10);  
	        // The exit bundle holds a fixed role name and level 10 rather than data from userMap;
	        // codes other than 1 and 2 produce no callback.
	        SFPlatform.exit((Activity)context, bundle, new IExitGameListener() {  
	            @Override  
	            public void onExit(int code) {  
	                // 2：确认退出，1：继续游戏
	                if (code == 2) {   
	                    // The platform is released before success is reported, on confirmed exit
	                    // only.
	                    SFPlatform.release();   
	                    logOutlistener.onSuccess(new Bundle());
	                } else if (code == 1) {  
	                    logOutlistener.onFailture(203, "继续游戏");
	                }  
	            }  
	        });  
	}
	
	@Override
	public void setSwitchAccountListener(SQResultListener listener) {
		super.setSwitchAccountListener(listener);
		// Kept for events 5 and 6, which verify the switched user with the server.
		switch_listener=listener;
	}

	@Override
	public void changeAccount(Context context,SQResultListener changeListener) {
		super.changeAccount(context, changeListener);
		listener=changeListener;
		// Account change reruns the platform login, so its result arrives as event 1 or 2 to
		// changeListener.
		loginPlatform(changeListener);
	}
	@Override
	public void creatRoleInfo(HashMap<String, String> userMap) {
		super.creatRoleInfo(userMap);
		// Only stored; nothing is sent to SFPlatform here.
		this.userMap = userMap;
		
	}

	@Override
	public void submitRoleInfo(HashMap<String, String> userMap) {
		this.userMap = userMap;
		BelvaZoCore.sendLog("调用BT联盟的提交角色信息接口");
		String roleName = this.userMap.get("roleName");
		String roleLevel = this.userMap.get("roleLevel");
		String serverId = this.userMap.get("serverId");
		int level = 1;
		// A missing or blank level defaults to 1; a non-numeric level throws
		// NumberFormatException.
		if(roleLevel != null && !roleLevel.trim().equals("")){
			level = Integer.parseInt(roleLevel);
		}
		// The server id defaults to 1001. Letters s and S are stripped before parsing, e.g. "s12"
		// gives 12 and "S 7" gives 7; any other non-digit text throws.
		int serverid = 1001;
		if(serverId != null && !serverId.trim().equals("")){
			if(serverId.contains("s")){
				serverId = serverId.replace("s", "").trim();
			}
			if(serverId.contains("S")){
				serverId = serverId.replace("S", "").trim();
			}
			serverid = Integer.parseInt(serverId);
		}
					Bundle bundle = new Bundle();
					bundle.putString("roleName", roleName);
					bundle.putInt("roleLevel", level);
					bundle.putInt("serverId",serverid);
					// Role data is reported to SFPlatform as game event type 1.
					SFPlatform.onGameEvent(1, bundle);

		
	}

	@Override
	public void upgradeRoleInfo(HashMap<String, String> userMap) {
		super.upgradeRoleInfo(userMap);
		this.userMap = userMap;
		
	}

	@Override
	public void onStart() {
		super.onStart();
		// Every lifecycle hook below follows this pattern: the base class runs first, then
		// SFPlatform unless Util.getIsSpecialSDK is true.
		if(!Util.getIsSpecialSDK(context)){
			SFPlatform.onStart();
		}
		
	}

	@Override
	public void onResume() {
		super.onResume();
		if(!Util.getIsSpecialSDK(context)){
			SFPlatform.onResume();
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();
		if(!Util.getIsSpecialSDK(context)){
			SFPlatform.onRestart();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(!Util.getIsSpecialSDK(context)){
			SFPlatform.onNewIntent(intent);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if(!Util.getIsSpecialSDK(context)){
			SFPlatform.onPause();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if(!Util.getIsSpecialSDK(context)){
			SFPlatform.onStop();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(!Util.getIsSpecialSDK(context)){
			SFPlatform.onDestroy();
		}
	}
	private void restartApplication(Context cxt) {  
	    // Relaunches the app's launch activity; FLAG_ACTIVITY_CLEAR_TOP clears activities above it
	    // if it is already in the task.
	    final Intent intent = cxt.getPackageManager().getLaunchIntentForPackage(cxt.getPackageName());  
	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
	    cxt.startActivity(intent);  
	}  
	


}
