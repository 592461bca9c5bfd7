/*
 * Receives a payment's outcome, passed through SDKBridge.pay to each payment adapter.
 */
package com.dravovel.sdkbridge;

import java.util.Map;

public interface IPaymentCallback {
	/**
	 * code is 0 when paid, else negative.
	 */
	void OnPaymentResult(int code, String msg, Map<String, String> paymentInfo);
}
