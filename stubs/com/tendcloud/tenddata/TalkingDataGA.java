// Stand-in for the TalkingData game analytics SDK: logs each call under TalkingDataGA.TAG and sends nothing.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {
	public final static String TAG = "TalkingDataGA";

	public static void init(Context context, String appId, String channelId) {
		Log.d(TAG, "init appId:" + appId + " channelId:" + channelId);
	}

	public static void onEvent(String eventId, Map<String, String> eventData) {
		Log.d(TAG, "onEvent " + eventId + " " + eventData);
	}
}
