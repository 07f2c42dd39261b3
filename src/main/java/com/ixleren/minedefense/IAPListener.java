/*
 * Receives the SMS purchase SDK's callbacks and passes them on. The init result becomes a text
 * message sent to IAPHandler. A billing result first notifies MainActivity, which relays it to
 * native code, and then closes the progress dialog and shows a toast on the UI thread.
 */
package com.ixleren.minedefense;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.ixleren.minedefense.mms.R;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements OnSMSPurchaseListener {
	
	private MainActivity context;
	private IAPHandler iapHandler;
	
	public IAPListener(Context context, IAPHandler handler) {
		// The cast means the Context passed in must be a MainActivity, or construction throws
		// ClassCastException.
		this.context = (MainActivity) context;
		this.iapHandler = handler;
	}

	// 返回初始化的结果
	@Override
	public void onInitFinish(int code) {
		
		// 10000 is the message code the handler receives for the init result.
		Message msg = iapHandler.obtainMessage(10000);
		String result = "Init result: " + 
		  SMSPurchase.getReason(code);
		msg.obj = result;
		msg.sendToTarget();
	}
	
	// 返回交易的结果
	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		
		// Only code 1001 counts as success; any other code, such as 1002, takes the failure
		// branch.
		if (code == 1001) {
			context.onPurchaseOK();
			// The dialog and toast are posted to the UI thread because views may only be touched
			// there.
			context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					context.dismissProgressDialog();
					// 提示用户交易成功
					Toast.makeText(context, R.string.purchase_ok, Toast.LENGTH_SHORT).show();
				}
			});
		} else {
			context.onPurchaseFailed();
			context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					context.dismissProgressDialog();
					// 提示用户交易失败
					Toast.makeText(context, R.string.purchase_fail, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
