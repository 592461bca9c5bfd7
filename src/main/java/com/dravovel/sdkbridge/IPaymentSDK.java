/*
 * Payment capability; SDKBridge.pay calls pay on each implementing adapter with the game's
 * Activity.
 */
package com.dravovel.sdkbridge;

import android.app.Activity;

import java.util.Map;

public interface IPaymentSDK {
	void pay_init(Activity act, Map<String, String> paymentInfo, IPaymentCallback callback);
	void pay(Activity act, Map<String, String> paymentInfo, IPaymentCallback callback);
}
