/*
 * Runs billing steps on a background HandlerThread and reports each one as a message to
 * callbackHandler. initTask starts the analytics agent, records step 1 and posts what 0 with arg1
 * 1000. auth creates the shared BillingInfo if needed, records step 2 and posts what 2 with the
 * status code. order prepares a what 2 message and hands it to OrderExecutor. setCallbackHandler
 * must be called first, and getHandler builds a TaskHandler on this thread's looper, so the thread
 * should already be started.
 */
package mm.sms.purchasesdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.chinaMobile.MobileAgent;

import mm.sms.purchasesdk.auth.AuthManager;
import mm.sms.purchasesdk.billing.BillingInfo;
import mm.sms.purchasesdk.billing.OrderExecutor;
import mm.sms.purchasesdk.stats.StepRecorder;
import mm.sms.purchasesdk.util.Global;
import mm.sms.purchasesdk.util.Logger;

public class TaskThread extends HandlerThread {
	/**
	 * A static BillingInfo shared by all instances. auth creates it, so calling order before auth
	 * passes null to OrderExecutor.
	 */
	private static BillingInfo authManager;
	static boolean ready;
	Handler handler;
	Handler callbackHandler;

	public TaskThread(String name) {
		super(name);
	}

	public static BillingInfo getAuthManager() {
		return authManager;
	}

	/**
	 * 初始化并通知回调
	 */
	void initTask(TaskRequest request) {
		Logger.info("TaskThread", "init() called");

		MobileAgent.init(Global.getContext(), Global.getAppId(), Global.getChannel());
		StepRecorder.step = 1;
		StepRecorder.record();
		// Resets the global result code to -1 before reporting that init finished.
		Global.setResultCode(-1);

		Message msg = this.callbackHandler.obtainMessage();
		msg.what = 0;
		msg.obj = request;
		msg.arg1 = 1000;
		msg.sendToTarget();
	}

	/**
	 * Posts the same what 0 message shape as initTask, but with the caller's code in arg1.
	 */
	final void sendMessage(TaskRequest request, int code) {
		Message msg = this.callbackHandler.obtainMessage();
		msg.what = 0;
		msg.arg1 = code;
		msg.obj = request;
		msg.sendToTarget();
	}

	public static boolean isReady() {
		return ready;
	}

	final void auth(TaskRequest arg0) {
		Logger.info("TaskThread", " enter auth  ");
		if (authManager == null) {
			authManager = new BillingInfo();
		}
		StepRecorder.step = 2;
		StepRecorder.record();

		// Both branches post what 2 with the current status code. Only a passed check first sets
		// that code to 1202.
		if (AuthManager.checkAuth(authManager)) {
			PurchaseCode.setStatusCode(1202);

			Message msg = this.callbackHandler.obtainMessage();
			msg.what = 2;
			msg.arg1 = PurchaseCode.getStatusCode();
			msg.obj = arg0;
			msg.sendToTarget();
		} else {
			Logger.error("TaskThread",
					"AuthManager checkAuth ret = null.code="
							+ PurchaseCode.getStatusCode());

			Message msg = this.callbackHandler.obtainMessage();
			msg.what = 2;
			msg.arg1 = PurchaseCode.getStatusCode();
			msg.obj = arg0;
			msg.sendToTarget();
		}
	}

	/**
	 * 发起订购，结果通过回调消息返回
	 */
	final void order(TaskRequest arg0) {
		Logger.info("TaskThread", " enter order  ");
		// Marks the order as unfinished before it runs, so the finished flag reflects this order.
		Global.setOrderFinished(Boolean.valueOf(false));

		Message msg = this.callbackHandler.obtainMessage();
		msg.what = 2;
		// arg1 is read now, before OrderExecutor runs; the executor sends this message itself.
		msg.arg1 = PurchaseCode.getStatusCode();
		msg.obj = arg0;

		OrderExecutor.execute(authManager, msg);
	}

	public Handler getHandler() {
		// Builds the handler on first use.
		if (this.handler == null) {
			init();
		}
		return this.handler;
	}

	public void setCallbackHandler(Handler callbackHandler) {
		this.callbackHandler = callbackHandler;
	}

	public void init() {
		this.handler = new TaskHandler(this, getLooper());
	}
}
