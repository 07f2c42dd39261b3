// Stand-in for the SMS purchase SDK's auth: the billing service is not reached, so no order is
// ever authorised and every auth fails with 1201 (unpaid).
package mm.sms.purchasesdk.auth;

import mm.sms.purchasesdk.PurchaseCode;
import mm.sms.purchasesdk.billing.BillingInfo;

public class AuthManager {
	public static boolean checkAuth(BillingInfo info) {
		PurchaseCode.setStatusCode(1201);
		return false;
	}
}
