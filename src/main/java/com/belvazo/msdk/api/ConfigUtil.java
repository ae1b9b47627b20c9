/*
 * Gives the BELVAZO_APPKEY manifest meta-data and the saved token, each "" when absent.
 */
package com.belvazo.msdk.api;

import android.content.Context;
import com.ralrotia.utils.Util;

public class ConfigUtil {
	public static String getAppKey(Context context) {
		return Util.getMetaData(context, "BELVAZO_APPKEY");
	}

	public static String getToken(Context context) {
		return Util.getToken(context);
	}
}
