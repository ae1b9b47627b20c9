/* Stand-in for the BT联盟 SDK: see SFPlatform. */
package net.sifuba.sdk.api;

import android.os.Bundle;

public interface IEventHandler {
	void handleEvent(int eventCode, Bundle bundle);
}
