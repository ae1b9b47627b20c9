/*
 * Runs BelvaZoAdapter, BelvaZo and FloatWindowService against the test server. Sign-in and account
 * change answer through dialogs filled by enter. Pay fails with 201 before sign-in and returns a
 * moid after it, and role data reaches the server with the token added. The float view test runs
 * the check task by hand to pin when the button shows.
 */
package com.ralrotia.service;

import static org.junit.Assert.*;

import android.content.Intent;
import com.belvazo.msdk.GameTest;
import com.belvazo.msdk.api.AppParams;
import com.belvazo.msdk.api.adapter.BelvaZoAdapter;
import com.belvazo.msdk.server.SdkServer;
import com.ralrotia.utils.Util;
import java.util.HashMap;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSettings;

public class BelvaZoTest extends GameTest {
	BelvaZoAdapter adapter;
	FloatWindowService service;

	Answer init() {
		Answer answer = new Answer();
		adapter = new BelvaZoAdapter(activity, new AppParams("1"), answer);
		return answer;
	}

	Answer login(String account) {
		Answer answer = new Answer();
		adapter.login(activity, answer);
		enter(account);
		return answer.await();
	}

	Answer pay() {
		Answer answer = new Answer();
		adapter.pay(activity, "o1", "", "", "s1", "S1", "", "r1", "hero", 1, 6f, 10, answer);
		return answer.await();
	}

	boolean shows() {
		idle();
		// Runs one check on the test thread; the idle after it delivers any view change posted to
		// the main looper.
		new FloatWindowCheckTask(service).run();
		idle();
		return service.isFloatViewShown();
	}

	@Test
	public void initRefusesAnEmptyKey() {
		setting("BELVAZO_APPKEY", "");
		assertEquals(203, init().code);
	}

	@Test
	public void logsInPaysSwitchesAndLogsOut() throws Exception {
		assertNotNull(init().bundle);
		assertEquals(201, pay().code);
		assertEquals(203, login("").code);
		assertEquals("alice", login("alice").bundle.getString("userid"));
		assertNotEquals("", pay().bundle.getString("moid"));
		Answer changed = new Answer();
		adapter.changeAccount(activity, changed);
		enter("carol");
		assertEquals("carol", changed.await().bundle.getString("userid"));

		HashMap<String, String> role = new HashMap<String, String>();
		role.put("roleName", "hero");
		adapter.submitRoleInfo(role);
		// The role request has no callback, so the test polls the server's list for up to 3 s.
		for (int i = 0; i < 300 && SdkServer.roles.isEmpty(); i++) {
			Thread.sleep(10);
		}
		role.put("token", Util.getToken(activity));
		assertEquals(role, SdkServer.roles.get(0));

		Answer out = new Answer();
		adapter.logout(activity, out);
		assertNotNull(out.bundle);
		assertEquals("", Util.getToken(activity));
	}

	@Test
	public void floatViewShowsWhileAllowedAndSwitchesAccountOnTap() throws Exception {
		ShadowSettings.setCanDrawOverlays(true);
		init();
		Answer switched = new Answer();
		adapter.setSwitchAccountListener(switched);
		adapter.onResume();
		service = Robolectric.setupService(FloatWindowService.class);
		assertFalse(shows());
		Util.setToken(activity, "t");
		// 1500 ms spans the timer runs at 0 and 1000 ms, the second after the token is saved.
		Thread.sleep(1500);
		idle();
		// Later checks come only from shows(), so the results don't depend on timing.
		service.timer.cancel();
		assertTrue(service.isFloatViewShown());
		adapter.onStop();
		assertFalse(shows());
		adapter.onResume();
		activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		assertFalse(shows());
		activity.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		setting("BELVAZO_FLOAT_DISABLED", "true");
		assertFalse(shows());
		setting("BELVAZO_FLOAT_DISABLED", "false");
		assertTrue(shows());
		// The tap clears the token and opens the sign-in dialog, so the next check hides the
		// button until an account is entered.
		service.floatView.performClick();
		assertFalse(shows());
		enter("dave");
		assertEquals("dave", switched.await().bundle.getString("userid"));
	}
}
