// Stand-in for the SMS purchase SDK's logger, to android.util.Log.
package mm.sms.purchasesdk.util;

import android.util.Log;

public class Logger {
	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}
}
