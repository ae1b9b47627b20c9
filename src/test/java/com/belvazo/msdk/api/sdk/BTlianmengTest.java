/*
 * Drives BTlianmeng against the SFPlatform stub and the test server, firing SFPlatform events by
 * hand through the handler BTlianmeng registered. The cases cover sign-in, pay, exit, account
 * switching, role submission, lifecycle forwarding and init with an empty key.
 */
package com.belvazo.msdk.api.sdk;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.os.Bundle;
import com.belvazo.msdk.GameTest;
import com.belvazo.msdk.api.InitBean;
import java.util.*;
import net.sifuba.sdk.api.*;
import org.junit.*;
import org.robolectric.shadows.ShadowAlertDialog;

public class BTlianmengTest extends GameTest {
	/**
	 * Each next() replaces this, so later results go to a new Answer; the constructor receives the
	 * first one as its init listener.
	 */
	Answer answer = new Answer();
	BTlianmeng platform;

	@Before
	public void create() {
		platform = new BTlianmeng(activity, new InitBean("1001", "key", 1), answer);
	}

	Answer next() {
		return answer = new Answer();
	}

	String userid() {
		return answer.await().bundle.getString("userid");
	}

	void exit(int button) {
		platform.logout(activity, next());
		// The stub's exit dialog reports 2 for the positive button and 1 for the negative.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	String event(int code, String userId) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("key_user", new UserInfo(userId));
		platform.setSwitchAccountListener(next());
		SFPlatform.handler.handleEvent(code, bundle);
		return userid();
	}

	Object last() {
		return SFPlatform.calls.get(SFPlatform.calls.size() - 1);
	}

	@Test
	public void logsInPaysAndExits() {
		assertNotNull(answer.bundle);
		for (String userId : new String[] {"u1", "u2"}) {
			SFPlatform.userId = userId;
			platform.login(activity, next());
			assertEquals(userId, userid());
			// 36 is the length of the UUID string the test server issues as a token.
			assertEquals(36, answer.bundle.getString("token").length());
		}
		platform.pay(activity, "o1", "", "", "s1", "S1", "", "r1", "hero", 1, 6f, 10, next());
		assertEquals(203, answer.await().code);
		// The stub's pay records the PayParams and answers with event 4, which gives 203; the
		// order id it got is a 36-character moid from the server.
		assertEquals(36, ((PayParams) last()).orderId.length());
		SFPlatform.handler.handleEvent(3, new Bundle());
		assertNotNull(answer.bundle);
		exit(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(203, answer.code);
		exit(AlertDialog.BUTTON_POSITIVE);
		assertNotNull(answer.bundle);
	}

	@Test
	public void switchesAccount() {
		SFPlatform.userId = "";
		platform.login(activity, next());
		assertEquals(203, answer.await().code);
		assertEquals("u3", event(5, "u3"));
		assertEquals("u3", event(6, ""));
		SFPlatform.userId = "u4";
		platform.changeAccount(activity, next());
		assertEquals("u4", userid());
	}

	@Test
	public void passesRolesAndLifecycleAndInitsOnlyWithAKey() {
		HashMap<String, String> role = new HashMap<String, String>();
		platform.submitRoleInfo(role);
		// With no serverId in the map, the value equals the app id 1001 given to InitBean.
		assertEquals(1001, ((Bundle) last()).getInt("serverId"));
		role.put("roleLevel", " ");
		role.put("serverId", "s12");
		platform.submitRoleInfo(role);
		assertEquals(1, ((Bundle) last()).getInt("roleLevel"));
		assertEquals(12, ((Bundle) last()).getInt("serverId"));
		platform.onResume();
		setting("BELVAZO_SPECIAL_SDK", "true");
		// With BELVAZO_SPECIAL_SDK set, onPause records nothing, so the last call is still
		// onResume.
		platform.onPause();
		assertEquals("onResume", last());
		new BTlianmeng(activity, new InitBean("1001", "key", 1), null);
		new BTlianmeng(activity, new InitBean("1001", "", 1), next());
		assertEquals(203, answer.code);
	}
}
