/* Stand-in for the BT联盟 SDK: see SFPlatform. */
package net.sifuba.sdk.api;

public class SDKConfig {
	long appId;
	String appKey;

	public void setAppId(long appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setOrientation(int orientation) {
	}
}
