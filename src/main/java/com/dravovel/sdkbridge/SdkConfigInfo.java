/*
 * Settings holder that SDKBridge.init passes unchanged to every adapter's init.
 */
package com.dravovel.sdkbridge;

/**
 * The settings that the game hands to init.
 */
public class SdkConfigInfo {
	public String channelId;
}
