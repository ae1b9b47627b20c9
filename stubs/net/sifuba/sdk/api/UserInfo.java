/* Stand-in for the BT联盟 SDK: see SFPlatform. */
package net.sifuba.sdk.api;

import java.io.Serializable;

public class UserInfo implements Serializable {
	private String userId;

	public UserInfo(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}
}
