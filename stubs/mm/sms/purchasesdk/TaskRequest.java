// Stand-in for the SMS purchase SDK: one init or order request and the listener it reports to.
package mm.sms.purchasesdk;

public class TaskRequest {
	final OnSMSPurchaseListener listener;

	TaskRequest(OnSMSPurchaseListener listener) {
		this.listener = listener;
	}
}
