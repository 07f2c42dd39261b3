// Stand-in for the SMS purchase SDK: the app info, context and latest results it keeps.
package mm.sms.purchasesdk.util;

import android.content.Context;

public class Global {
	private static Context context;
	private static String appId;
	private static String appKey;
	private static int resultCode;
	private static Boolean orderFinished;

	public static void setAppInfo(String id, String key) {
		appId = id;
		appKey = key;
	}

	public static void setContext(Context ctx) {
		context = ctx;
	}

	public static Context getContext() {
		return context;
	}

	public static String getAppId() {
		return appId;
	}

	public static String getChannel() {
		return "0";
	}

	public static void setResultCode(int code) {
		resultCode = code;
	}

	public static void setOrderFinished(Boolean finished) {
		orderFinished = finished;
	}
}
