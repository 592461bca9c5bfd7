// Stand-in for the TalkingData game analytics SDK: logs each call under TalkingDataGA.TAG and sends nothing.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAMission {
	public static void onBegin(String missionId) {
		Log.d(TalkingDataGA.TAG, "onBegin " + missionId);
	}

	public static void onCompleted(String missionId) {
		Log.d(TalkingDataGA.TAG, "onCompleted " + missionId);
	}
}
