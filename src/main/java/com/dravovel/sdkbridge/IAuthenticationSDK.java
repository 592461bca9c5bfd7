/*
 * Login capability; SDKBridge.logout calls logout on every adapter that implements it.
 */
package com.dravovel.sdkbridge;

import android.app.Activity;

public interface IAuthenticationSDK {
	void Login(Activity act, SDKBridge cb);
	void logout();
}
