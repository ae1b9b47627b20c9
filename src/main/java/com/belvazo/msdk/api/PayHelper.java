/*
 * Turns a purchase into an "order" request carrying the saved token, order id, role id and amount,
 * and passes the server's answer to the given callback.
 */
package com.belvazo.msdk.api;

import android.content.Context;
import com.ralrotia.utils.Util;
import java.util.HashMap;

public class PayHelper {
	private Context context;

	public PayHelper(Context context) {
		this.context = context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void requestOrder(String mOrderId, String dsid, String dsname, String dext, String drid,
			String drname, int drlevel, float dmoney, int dradio, MRequestCallBack callBack, boolean showProgress) {
		HashMap<String, String> order = new HashMap<String, String>();
		order.put("token", Util.getToken(context));
		order.put("orderId", mOrderId);
		order.put("roleId", drid);
		// The float becomes text, e.g. 6f gives "6.0".
		order.put("money", String.valueOf(dmoney));
		new MRequestManager(context).request("order", order, callBack, showProgress);
	}
}
