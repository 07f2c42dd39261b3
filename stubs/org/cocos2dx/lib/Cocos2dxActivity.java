// Stand-in for the Cocos2d-x engine's activity: no renderer; the main looper serves as its GL
// thread, so a runnable queued with runOnGLThread runs later, never inline.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
	private final Handler glHandler = new Handler(Looper.getMainLooper());

	public void runOnGLThread(Runnable runnable) {
		// Cocos2d-x queues this runnable on its GL surface view's render thread instead.
		glHandler.post(runnable);
	}
}
