// Stand-in for the SMS purchase SDK: the status code of the latest auth.
package mm.sms.purchasesdk;

public class PurchaseCode {
	private static int statusCode;

	public static void setStatusCode(int code) {
		statusCode = code;
	}

	public static int getStatusCode() {
		return statusCode;
	}
}
