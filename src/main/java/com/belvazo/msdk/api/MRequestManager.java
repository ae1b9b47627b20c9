/*
 * Posts a JSON body to the server named by the BELVAZO_SERVER meta-data on a new thread, and hands
 * the reply to a MRequestCallBack on the main thread. Any failure in the exchange becomes a reply
 * holding only a "msg", so callers see a single error path. A reply counts as success only when
 * its "code" field reads "0".
 */
package com.belvazo.msdk.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.*;
import com.ralrotia.utils.Util;
import java.net.*;
import java.util.*;
import org.json.JSONObject;

public class MRequestManager {
	private Context context;

	public MRequestManager(Context context) {
		this.context = context;
	}

	public void verifyTokenRequst(String pdata, String puid, MRequestCallBack callBack, boolean showProgress) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pdata", pdata);
		params.put("puid", puid);
		request("verify", params, callBack, showProgress);
	}

	public void request(String call, HashMap<String, String> params, MRequestCallBack callBack, boolean showProgress) {
		// ProgressDialog.show builds a window, so with showProgress true this must be called on
		// the main thread; the posted runnable closes the dialog whatever the outcome.
		ProgressDialog dialog = showProgress ? ProgressDialog.show(context, null, "请稍候…") : null;
		new Thread() {
			@Override
			public void run() {
				String reply;
				try {
					URLConnection conn = new URL(Util.getMetaData(context, "BELVAZO_SERVER") + "/" + call).openConnection();
					conn.setDoOutput(true);
					conn.getOutputStream().write(new JSONObject(params).toString().getBytes("UTF-8"));
					// The "\A" delimiter matches only at the start of input, so next() returns the
					// whole body as one token.
					reply = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
				} catch (Exception e) {
					reply = "{\"msg\":" + JSONObject.quote(e.toString()) + "}";
				}
				// The anonymous Runnable needs an effectively final variable, and reply is
				// assigned on two paths.
				String message = reply;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (dialog != null) {
							dialog.dismiss();
						}
						if (callBack == null) {
							return;
						}
						// A reply {"code":1,"msg":"refused: /order"} gives "1" and goes to
						// onRequestError with "refused: /order"; the catch reply has no code,
						// gives "", and fails the same way.
						if ("0".equals(get(message, "code"))) {
							callBack.onRequestSuccess(message);
						} else {
							callBack.onRequestError(get(message, "msg"));
						}
					}
				});
			}
		}.start();
	}

	public static String get(String reply, String name) {
		try {
			return new JSONObject(reply).optString(name);
		} catch (Exception e) {
			return "";
		}
	}
}
