/*
 * Immutable set of start-up values: app id, app key and the landScape int, handed back unchanged
 * by the getters.
 */
package com.belvazo.msdk.api;

public class InitBean {
	private String appid;
	private String appkey;
	private int landScape;

	public InitBean(String appid, String appkey, int landScape) {
		this.appid = appid;
		this.appkey = appkey;
		this.landScape = landScape;
	}

	public String getAppid() {
		return appid;
	}

	public String getAppkey() {
		return appkey;
	}

	public int getLandScape() {
		return landScape;
	}
}
