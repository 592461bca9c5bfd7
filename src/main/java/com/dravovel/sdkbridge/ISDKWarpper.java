/*
 * Contract every adapter given to SDKBridge implements; the bridge calls init, confirmExit and
 * get_sdk_info on all adapters and reaches optional capabilities through instanceof checks.
 */
package com.dravovel.sdkbridge;

import android.app.Activity;

import java.util.Map;

public interface ISDKWarpper {
	boolean init(Activity ctx, SdkConfigInfo cfgInfo);
	/**
	 * May return null when the adapter has no SDK info.
	 */
	Map<String, String> get_sdk_info();
	void confirmExit(Activity ctx, SDKBridge callback);
	void onGameCheckVersionBegin();
	void onGameCheckVersionEnd();
	void onEnterLoginView(SDKBridge callback);
	SdkProviderInfo getProviderInfo();
}
