/*
 * Launches MainActivity under Robolectric and checks the init toast, the purchase toasts and the
 * calls logged under the "game" tag. PaidAuthManager shadows AuthManager.checkAuth in every test,
 * and its static paid flag selects the paid path. After each step, idle() drains the purchase
 * thread's looper and then the main one.
 */
package com.ixleren.minedefense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.ixleren.minedefense.mms.R;

import java.util.ArrayList;
import java.util.List;

import mm.sms.purchasesdk.SMSPurchase;
import mm.sms.purchasesdk.auth.AuthManager;
import mm.sms.purchasesdk.billing.BillingInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.PaidAuthManager.class)
public class MainActivityTest {

	/** The tests' switch to paid: while paid is set, auth passes; otherwise the stand-in decides. */
	@Implements(AuthManager.class)
	public static class PaidAuthManager {
		/**
		 * The flag is static, so it outlives a single test; unpay clears it so that a paid test
		 * cannot turn a later test's purchase into a success.
		 */
		static boolean paid;

		@Implementation
		protected static boolean checkAuth(BillingInfo info) {
			// When paid is set, the || skips the call, so the unshadowed checkAuth neither runs
			// nor sets its status code; otherwise that method is called directly, bypassing this
			// shadow.
			return paid || Shadow.<Boolean, AuthManager>directlyOn(AuthManager.class, "checkAuth",
					ClassParameter.from(BillingInfo.class, info));
		}
	}

	@After
	public void unpay() {
		PaidAuthManager.paid = false;
	}

	/** Runs the TaskThread's queue and then the main one, until neither has work left. */
	private static void idle() {
		// Three rounds let work that one looper posts to the other, and back again, be run; a
		// chain with more hops than that would stay queued.
		for (int i = 0; i < 3; i++) {
			for (Looper looper : ShadowLooper.getAllLoopers()) {
				// The main looper is left to the end of each round, after the background loopers
				// have posted their results to it.
				if (looper != Looper.getMainLooper()) {
					shadowOf(looper).idle();
				}
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static List<String> nativeCalls() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
			calls.add(item.msg);
		}
		return calls;
	}

	@Test
	public void launchShowsInitResultAndReachesNativeSide() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		// The SMSPurchase stub maps 1000 to "init ok", so the expected toast is "Init result: init
		// ok".
		assertEquals("Init result: " + SMSPurchase.getReason(1000), ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("nativeOnStart"), nativeCalls());

		controller.pause().stop().destroy();
		assertEquals(List.of("nativeOnStart", "nativeOnDestroy"), nativeCalls());
	}

	private MainActivity buy(String paycode, long delegate) {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		activity.doBilling(paycode, delegate);
		// The wait dialog must be showing right after doBilling, before any queue runs, and must
		// be gone once the result has come back.
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		idle();
		assertFalse(wait.isShowing());
		return activity;
	}

	@Test
	public void unpaidPurchaseFails() {
		MainActivity activity = buy("30000001", 42L);
		assertEquals(activity.getString(R.string.purchase_fail), ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("nativeOnStart", "nativeOnPurchaseFailed 30000001 42"), nativeCalls());
	}

	@Test
	public void paidPurchaseSucceeds() {
		PaidAuthManager.paid = true;
		MainActivity activity = buy("30000002", 7L);
		assertEquals(activity.getString(R.string.purchase_ok), ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("nativeOnStart", "nativeOnPurchaseOK 30000002 7"), nativeCalls());
	}
}
