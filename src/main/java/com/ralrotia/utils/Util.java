/*
 * Reads manifest meta-data and keeps the sign-in token in the private preferences file "belvazo"
 * under the key "token".
 */
package com.ralrotia.utils;

import android.content.*;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.belvazo.msdk.api.MRequestManager;

public class Util {
	public static String getMetaData(Context context, String name) {
		try {
			// A missing metaData Bundle throws and is caught, and a missing key gives null; both
			// end as "". Non-string values come back through toString, e.g. an integer 1001 gives
			// "1001".
			Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(name);
			return value == null ? "" : value.toString();
		} catch (Exception e) {
			return "";
		}
	}

	public static boolean getIsSpecialSDK(Context context) {
		return "true".equals(getMetaData(context, "BELVAZO_SPECIAL_SDK"));
	}

	public static String getToken(Context context) {
		return context.getSharedPreferences("belvazo", Context.MODE_PRIVATE).getString("token", "");
	}

	public static void setToken(Context context, String token) {
		context.getSharedPreferences("belvazo", Context.MODE_PRIVATE).edit().putString("token", token).commit();
	}

	/**
	 * e.g. reply {"code":0,"token":"t1","userid":"u1"} gives a bundle with t1 and u1 and saves t1;
	 * a reply without them saves "".
	 */
	public static Bundle saveLogin(Context context, String reply) {
		Bundle bundle = new Bundle();
		bundle.putString("token", MRequestManager.get(reply, "token"));
		bundle.putString("userid", MRequestManager.get(reply, "userid"));
		setToken(context, bundle.getString("token"));
		return bundle;
	}
}
