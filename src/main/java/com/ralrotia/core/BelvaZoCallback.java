package com.ralrotia.core;

import android.os.Bundle;

public interface BelvaZoCallback {
	void onSuccess(Bundle bundle);

	void onFailure(int code, String msg);
}
