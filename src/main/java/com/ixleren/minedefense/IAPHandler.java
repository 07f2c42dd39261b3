/*
 * Shows a short toast with the String in msg.obj for each message whose what is 10000, run on the
 * activity's main looper; other messages are dropped.
 */
package com.ixleren.minedefense;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {
	
	private Activity context;
	
	public IAPHandler(Activity context) {
		super(context.getMainLooper());
		this.context = context;
	}

	// 提示用户初始化的结果
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 10000) {
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
		}
	}
}
