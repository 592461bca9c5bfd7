// Stand-in for the vivo union SDK (billing and exit dialog): no payment is ever made.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class VivoUnionSDK {
	/**
	 * Only tests set this; then payNow reports success.
	 */
	public static boolean sPaidForTests = false;
	private static String sAppId;

	/**
	 * This stub only keeps appId and ignores context and debug, unlike the vivo SDK, which
	 * initialises itself with them.
	 */
	public static void initSdk(Context context, String appId, boolean debug) {
		sAppId = appId;
	}

	/**
	 * Answers unpaid: "-6" when initSdk has not run with the order's app id, else "-1".
	 */
	public static void payNow(Activity act, VivoPayInfo payInfo, VivoPayCallback callback, int payType) {
		if (sAppId == null || !sAppId.equals(payInfo.mAppId)) {
			callback.onVivoPayResult(payInfo.mVivoOrder, false, "-6");
		} else if (sPaidForTests) {
			callback.onVivoPayResult(payInfo.mVivoOrder, true, "paid " + payInfo.mOrderAmount);
		} else {
			callback.onVivoPayResult(payInfo.mVivoOrder, false, "-1");
		}
	}

	public static void exit(Activity act, final VivoExitCallback callback) {
		new AlertDialog.Builder(act)
				.setMessage("Leave the game?")
				.setPositiveButton("Leave", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onExitConfirm();
					}
				})
				.setNegativeButton("Stay", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onExitCancel();
					}
				})
				.show();
	}
}
