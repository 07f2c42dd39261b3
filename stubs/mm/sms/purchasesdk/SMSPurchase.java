// Stand-in for the SMS purchase SDK's entry point: init and orders run on a TaskThread and come
// back to the listener on the main thread.
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import mm.sms.purchasesdk.util.Global;
import mm.sms.purchasesdk.util.Logger;

public class SMSPurchase {
	private static SMSPurchase instance;
	private TaskThread taskThread;

	public static SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	public static String getReason(int code) {
		switch (code) {
		case 1000:
			return "init ok";
		case 1001:
			return "order ok";
		case 1201:
			return "not authorised: unpaid";
		case 1202:
			return "authorised";
		default:
			return "unknown code " + code;
		}
	}

	public void setAppInfo(String appId, String appKey) {
		Global.setAppInfo(appId, appKey);
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		Global.setContext(context);
		taskThread = new TaskThread("TaskThread");
		taskThread.start();
		taskThread.setCallbackHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				TaskRequest request = (TaskRequest) msg.obj;
				if (msg.what == 0) {
					request.listener.onInitFinish(msg.arg1);
				} else if (msg.arg1 == 1202) {
					send(TaskHandler.ORDER, request);
				} else {
					request.listener.onBillingFinish(msg.arg1, null);
				}
			}
		});
		send(TaskHandler.INIT, new TaskRequest(listener));
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
		Logger.info("SMSPurchase", "order " + paycode);
		send(TaskHandler.AUTH, new TaskRequest(listener));
	}

	private void send(int what, TaskRequest request) {
		taskThread.getHandler().obtainMessage(what, request).sendToTarget();
	}
}
