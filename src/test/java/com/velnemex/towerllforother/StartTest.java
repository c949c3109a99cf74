/*
 * Finds the launcher activity declared for the package, builds it with the launch intent, and
 * checks that it is the instance Towerll.getActivity reports.
 */
package com.velnemex.towerllforother;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherStartsTheGame() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the launcher names a class that is not an
		// Activity.
		Class<? extends Activity> named = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);

		Activity game = Robolectric.buildActivity(named, launch).setup().get();

		assertSame(game, Towerll.getActivity());
	}
}
