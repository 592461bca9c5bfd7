/*
 * Fans each call from the game out to the adapters, in the order given to the constructor, always
 * passing the Activity given there. init, confirmExit and get_sdk_info reach every adapter; the
 * other calls reach only adapters that also implement the matching capability interface, and do
 * nothing when none does. confirmExit hands the bridge itself to adapters, which answer through
 * confirmExitCallback.
 */
package com.dravovel.sdkbridge;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * What the game calls: hands each call, with the game's Activity, to every adapter that offers it.
 */
public class SDKBridge {
	public final static String TAG = "SDKBridge";
	private final Activity mActivity;
	private final ISDKWarpper[] mAdapters;

	public SDKBridge(Activity act, ISDKWarpper... adapters) {
		mActivity = act;
		mAdapters = adapters;
	}

	public void onCreate(Bundle savedInstanceState) {
		for (ISDKWarpper adapter : mAdapters) {
			if (adapter instanceof IActivityOverrider) {
				((IActivityOverrider) adapter).onCreate(mActivity, savedInstanceState);
			}
		}
	}

	public void init(SdkConfigInfo cfgInfo) {
		for (ISDKWarpper adapter : mAdapters) {
			adapter.init(mActivity, cfgInfo);
		}
	}

	public void logEvent(String eventName, Map<String, String> eventData) {
		for (ISDKWarpper adapter : mAdapters) {
			if (adapter instanceof IAnalyticsSDK) {
				((IAnalyticsSDK) adapter).logEvent(eventName, eventData);
			}
		}
	}

	/**
	 * The same order map and callback go to every payment adapter, so the callback may be called
	 * once per adapter.
	 */
	public void pay(Map<String, String> paymentInfo, IPaymentCallback callback) {
		for (ISDKWarpper adapter : mAdapters) {
			if (adapter instanceof IPaymentSDK) {
				((IPaymentSDK) adapter).pay(mActivity, paymentInfo, callback);
			}
		}
	}

	public void confirmExit() {
		for (ISDKWarpper adapter : mAdapters) {
			adapter.confirmExit(mActivity, this);
		}
	}

	/**
	 * Called back by an adapter's exit dialog: true leaves the game, false goes on with it.
	 */
	public void confirmExitCallback(boolean confirmed) {
		Log.d(TAG, "confirmExitCallback:" + confirmed);
		if (confirmed) {
			mActivity.finish();
		}
	}

	public Map<String, String> get_sdk_info() {
		Map<String, String> retVal = new TreeMap<String, String>();
		// Maps are merged in adapter order into a TreeMap, so keys come out sorted and a later
		// adapter wins on a duplicate key; a null map is skipped, so the result is never null.
		for (ISDKWarpper adapter : mAdapters) {
			Map<String, String> info = adapter.get_sdk_info();
			if (info != null) {
				retVal.putAll(info);
			}
		}
		return retVal;
	}

	public void logout() {
		for (ISDKWarpper adapter : mAdapters) {
			if (adapter instanceof IAuthenticationSDK) {
				((IAuthenticationSDK) adapter).logout();
			}
		}
	}
}
