// Stand-in for the SMS purchase SDK: runs each request on its TaskThread.
package mm.sms.purchasesdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TaskHandler extends Handler {
	static final int INIT = 0;
	static final int AUTH = 1;
	static final int ORDER = 2;

	private final TaskThread thread;

	public TaskHandler(TaskThread thread, Looper looper) {
		super(looper);
		this.thread = thread;
	}

	@Override
	public void handleMessage(Message msg) {
		TaskRequest request = (TaskRequest) msg.obj;
		switch (msg.what) {
		case INIT:
			thread.initTask(request);
			break;
		case AUTH:
			thread.auth(request);
			break;
		case ORDER:
			thread.order(request);
			break;
		}
	}
}
