/*
 * Exercises the game activity under Robolectric: each test builds a fresh activity through create,
 * start and resume, then checks quitting on Back, exit from the game menu, the more-games browser
 * launch, the volume stream across pause and resume, and the music query. Both exit paths call
 * System.exit, so ExitTrap swaps in a SecurityManager that records the status and throws instead,
 * letting the test go on to assert status -1 and that the activity is finishing. idle() drains the
 * main looper after clicks so posted work runs before any assertion.
 */
package com.velnemex.towerllforother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/** Traps System.exit, which would end the test JVM; not instrumented, so it does not recurse. */
	@DoNotInstrument
	static class ExitTrap extends SecurityManager {
		/**
		 * Stays null unless checkExit ran; exitStatus returns it as is.
		 */
		private Integer status;

		/**
		 * Allows every other permission, so installing the trap refuses only exit.
		 */
		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			this.status = status;
			// Throwing is what stops the exit; the exception unwinds the action back to
			// exitStatus.
			throw new SecurityException("System.exit(" + status + ")");
		}

		/** Runs action with System.exit trapped and returns the status that it exited with, or null. */
		static Integer exitStatus(Runnable action) {
			// Saved so the finally block can restore it even if the action throws something else.
			SecurityManager previous = System.getSecurityManager();
			ExitTrap trap = new ExitTrap();
			System.setSecurityManager(trap);
			try {
				action.run();
			} catch (SecurityException trapped) {
			} finally {
				// Restoring here keeps the trap from outliving this call and catching a later,
				// unrelated exit.
				System.setSecurityManager(previous);
			}
			// Null means the action returned without ever calling exit.
			return trap.status;
		}
	}

	/**
	 * Kept so a test can drive lifecycle steps such as pause and resume on the same activity.
	 */
	private ActivityController<Towerll> controller;
	private Towerll game;

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(Towerll.class).setup();
		game = controller.get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Dispatches a full press, down then up, and returns the most recently shown alert dialog.
	 */
	private AlertDialog pressBack() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void backAsksBeforeQuitting() {
		AlertDialog dialog = pressBack();
		assertEquals("确定退出游戏？", shadowOf(dialog).getTitle());
		assertFalse(game.isFinishing());

		// The negative button must close the dialog and leave the game running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());

		AlertDialog again = pressBack();
		// A second Back must ask again; its positive button must exit with status -1 and finish
		// the activity.
		assertEquals(Integer.valueOf(-1), ExitTrap.exitStatus(() -> {
			again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
		}));
		assertTrue(game.isFinishing());
	}

	@Test
	public void exitFromTheGameMenuEndsTheGame() {
		// getActivity's declared type is wider than Towerll, so the cast is needed to reach exit.
		assertEquals(Integer.valueOf(-1), ExitTrap.exitStatus(((Towerll) Towerll.getActivity())::exit));
		assertTrue(game.isFinishing());
	}

	@Test
	public void moreGamesOpensPlayCnInTheBrowser() {
		ShadowPackageManager packages = shadowOf(game.getPackageManager());
		ComponentName fixed = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
		ComponentName other = new ComponentName("org.example.browser", "org.example.browser.Browser");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		packages.addActivityIfNotPresent(other);
		packages.addIntentFilterForActivity(other, web);
		// With activity checking on, starting an intent that nothing resolves throws, so a missing
		// browser fails the test.
		shadowOf(game.getApplication()).checkActivities(true);

		// Without the fixed browser the system chooses one, and the game does not crash.
		game.moregame();
		// A null component means an implicit intent that the system resolves to whichever browser
		// matches.
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("http://play.cn"), started.getData());
		assertNull(started.getComponent());

		// Once the fixed browser is installed, the game must target it by explicit component.
		packages.addActivityIfNotPresent(fixed);
		packages.addIntentFilterForActivity(fixed, web);
		game.moregame();
		assertEquals(fixed, shadowOf(game).getNextStartedActivity().getComponent());
	}

	@Test
	public void pauseHandsVolumeKeysToTheVoiceCallStreamUntilResumed() {
		// While paused, volume keys must drive the voice call stream; resuming must restore the
		// default choice.
		controller.pause();
		assertEquals(AudioManager.STREAM_VOICE_CALL, game.getVolumeControlStream());
		controller.resume();
		assertEquals(AudioManager.USE_DEFAULT_STREAM_TYPE, game.getVolumeControlStream());
	}

	@Test
	public void musicQueryAnswersZero() {
		assertEquals(0, Towerll.is_open_music());
	}
}
