// Stand-in for the WeChat Pay / Alipay payment services. There is no pay service here: it always
// answers unpaid unless a test sets it with setPaid(true).
package payment;

import android.app.Activity;

public class PaymentService {

	public static final String WEIXIN = "weixin";
	public static final String ALIPAY = "alipay";

	private static boolean paid = false;

	private PaymentService() {
	}

	/** Set only by tests; stays set until a test sets it back to false. */
	public static void setPaid(boolean paid) {
		PaymentService.paid = paid;
	}

	/**
	 * Asks the pay service of the given channel (WEIXIN or ALIPAY) to take amount for orderId.
	 * Answers at once whether the money was taken.
	 */
	public static boolean pay(Activity activity, String channel, String orderId, String amount) {
		return paid;
	}
}
