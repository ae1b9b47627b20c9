/* Stand-in for the BT联盟 SDK: see SFPlatform. */
package net.sifuba.sdk.api;

public class PayParams {
	public String orderId;

	public void setPrice(int price) {
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setRoleName(String roleName) {
	}

	public void setServerId(String serverId) {
	}

	public void setExt1(String ext1) {
	}

	public void setExt2(String ext2) {
	}
}
