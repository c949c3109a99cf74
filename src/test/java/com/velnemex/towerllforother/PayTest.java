/*
 * Checks Towerll.pay across charge points without any native library. NativeResults shadows
 * Towerll so that its native result methods append their names to calls, and EgamePay.answer picks
 * the outcome that EgamePay.pay reports to the listener. Each pay(n) clears the record, pays, runs
 * the main looper, and returns the latest toast. Because answer and calls are static, the @After
 * step and pay itself reset them between tests.
 */
package com.velnemex.towerllforother;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PayTest.NativeResults.class)
public class PayTest {

	/** Records the native result methods, which libgame would receive. */
	@Implements(Towerll.class)
	public static class NativeResults extends ShadowActivity {
		/**
		 * Static and shared by every test; pay clears it first so each check sees one call's
		 * effects.
		 */
		static final List<String> calls = new ArrayList<>();

		@Implementation
		protected static void pay1Result() { calls.add("pay1Result"); }

		@Implementation
		protected static void pay2Result() { calls.add("pay2Result"); }

		@Implementation
		protected static void pay3Result() { calls.add("pay3Result"); }

		@Implementation
		protected static void pay4Result() { calls.add("pay4Result"); }

		@Implementation
		protected static void pay5Result() { calls.add("pay5Result"); }

		@Implementation
		protected static void pay6Result() { calls.add("pay6Result"); }

		@Implementation
		protected static void quxiaoResult() { calls.add("quxiaoResult"); }
	}

	@Before
	public void startGame() {
		Robolectric.buildActivity(Towerll.class).setup();
	}

	@After
	public void unpaidAgain() {
		// Returns answer to UNPAID so a PAID or CANCELLED setting cannot leak into the next test.
		EgamePay.answer = EgamePay.UNPAID;
	}

	/** Pays at charge point n and returns the toast it shows; the handlers post, so the looper runs. */
	private static String pay(int n) {
		NativeResults.calls.clear();
		Towerll.pay(n);
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void unpaidOrCancelledShowsWhyAndOnlyPointFiveTellsNative() {
		int[] answers = {EgamePay.UNPAID, EgamePay.CANCELLED};
		// The failed ending carries the error code passed to payFailed, here NO_SERVICE.
		String[] endings = {"支付失败：" + EgamePay.NO_SERVICE, "支付操作被取消。"};
		for (int i = 0; i < answers.length; i++) {
			EgamePay.answer = answers[i];
			for (int n = 1; n <= 6; n++) {
				// The alias number is 154252 plus the point, e.g. point 3 shows 154255.
				assertEquals("道具(" + (154252 + n) + ")" + endings[i], pay(n));
				// On failure or cancel, only point 5 calls quxiaoResult; the other points report
				// nothing to native.
				assertEquals(n == 5 ? Arrays.asList("quxiaoResult") : Collections.emptyList(), NativeResults.calls);
			}
		}
	}

	@Test
	public void paidShowsSuccessAndTellsNativeItsOwnResult() {
		EgamePay.answer = EgamePay.PAID;
		for (int n = 1; n <= 6; n++) {
			assertEquals("道具(" + (154252 + n) + ")支付成功。", pay(n));
			// Each point n reports only its own payNResult, exactly once.
			assertEquals(Arrays.asList("pay" + n + "Result"), NativeResults.calls);
		}
	}

	@Test
	public void otherChargePointsDoNothing() {
		// 0 and 7 lie just outside the valid points 1 to 6.
		for (int n : new int[] {0, 7}) {
			pay(n);
			assertEquals(Collections.emptyList(), NativeResults.calls);
		}
		// The alias stays empty and no toast appears, so nothing was attempted.
		assertEquals("", Towerll.actInstance.payAlias);
		assertEquals(0, ShadowToast.shownToastCount());
	}
}
