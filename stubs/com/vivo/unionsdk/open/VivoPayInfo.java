// Stand-in for the vivo union SDK (billing and exit dialog): no payment is ever made.
package com.vivo.unionsdk.open;

public class VivoPayInfo {
	final String mOrderAmount;
	final String mAppId;
	final String mVivoOrder;

	public VivoPayInfo(String productName, String productDes, String orderAmount, String vivoSignature,
			String appId, String vivoOrder, String uid) {
		mOrderAmount = orderAmount;
		mAppId = appId;
		mVivoOrder = vivoOrder;
	}
}
