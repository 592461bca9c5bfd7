/*
 * Lifecycle hooks an adapter can implement alongside ISDKWarpper; SDKBridge finds such adapters
 * with instanceof and, in its onCreate, passes them the game's Activity and saved state.
 */
package com.dravovel.sdkbridge;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The game's Activity lifecycle, handed on to an adapter.
 */
public interface IActivityOverrider {
	void onCreate(Activity act, Bundle savedInstanceState);
	void onDestroy(Activity act);
	void onPause(Activity act);
	void onResume(Activity act);
	void onStop(Activity act);
	void onRestart(Activity act);
	void onActivityResult(Activity act, int requestCode, int resultCode, Intent data);
	void onNewIntent(Activity act, Intent intent);
	void onStart(Activity act);
	void onSaveInstanceState(Activity act, Bundle outState);
	void onConfigurationChanged(Activity act, Configuration newConfig);
}
