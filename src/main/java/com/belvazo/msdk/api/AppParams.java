/*
 * Holds one app id string, set once in the constructor and never checked or changed.
 */
package com.belvazo.msdk.api;

public class AppParams {
	private String appId;

	public AppParams(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}
}
