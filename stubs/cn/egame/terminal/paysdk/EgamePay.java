// Stand-in for the Egame pay SDK (a billing service, not rebuilt here): nothing is charged. It answers
// unpaid unless a test's own call sets answer to PAID or CANCELLED.
package cn.egame.terminal.paysdk;

import android.app.Activity;

public final class EgamePay {

	public static final int UNPAID = 0, PAID = 1, CANCELLED = 2;

	/** The error code of an unpaid answer: no pay service is reachable. */
	public static final int NO_SERVICE = -1;

	public static int answer = UNPAID;

	public static void pay(Activity activity, String alias, EgamePayListener listener) {
		if (answer == PAID) {
			listener.paySuccess(alias);
		} else if (answer == CANCELLED) {
			listener.payCancel(alias);
		} else {
			listener.payFailed(alias, NO_SERVICE);
		}
	}
}
