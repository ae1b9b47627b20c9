/* Stand-in for the BT联盟 SDK: see SFPlatform. */
package net.sifuba.sdk.api;

public interface IExitGameListener {
	void onExit(int code);
}
