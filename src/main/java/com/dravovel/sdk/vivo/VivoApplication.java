/*
 * Starts the vivo union SDK when the app creates its Application, before any activity runs.
 */
package com.dravovel.sdk.vivo;

import android.app.Application;

import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoApplication extends Application {
	private final static String APP_ID = "YOUR_VIVO_APP_ID";
	@Override
	public void onCreate() {
		super.onCreate();
		VivoUnionSDK.initSdk(this, APP_ID, false);
	}
}
