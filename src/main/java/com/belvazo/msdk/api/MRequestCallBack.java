/*
 * Result hook for MRequestManager: success receives the whole raw reply, error only its extracted
 * "msg" text.
 */
package com.belvazo.msdk.api;

public interface MRequestCallBack {
	void onRequestSuccess(String message);

	void onRequestError(String message);
}
