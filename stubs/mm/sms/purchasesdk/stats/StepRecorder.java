// Stand-in for the SMS purchase SDK: records the step the TaskThread has reached.
package mm.sms.purchasesdk.stats;

import mm.sms.purchasesdk.util.Logger;

public class StepRecorder {
	public static int step;

	public static void record() {
		Logger.info("StepRecorder", "step " + step);
	}
}
