// Stand-in for the SMS purchase SDK's order: an authorised order (1202) is paid (1001), any other
// keeps its status code; the result goes back on the message it is handed.
package mm.sms.purchasesdk.billing;

import android.os.Message;

public class OrderExecutor {
	public static void execute(BillingInfo info, Message msg) {
		if (msg.arg1 == 1202) {
			msg.arg1 = 1001;
		}
		msg.sendToTarget();
	}
}
