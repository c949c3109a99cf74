// Stand-in for the cocos2d-x engine's activity: the engine and its GL renderer are not rebuilt here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;

public class Cocos2dxActivity extends Activity {

	public Context getContext() {
		return this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The engine's game view takes Back for the game, so a Back press does not finish the activity.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}
