// Stand-in for the TalkingData game analytics SDK: logs each call under TalkingDataGA.TAG and sends nothing.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
	private final String mAccountId;

	private TDGAAccount(String accountId) {
		mAccountId = accountId;
	}

	public static TDGAAccount setAccount(String accountId) {
		Log.d(TalkingDataGA.TAG, "setAccount " + accountId);
		return new TDGAAccount(accountId);
	}

	public void setLevel(int level) {
		Log.d(TalkingDataGA.TAG, "setLevel " + mAccountId + " " + level);
	}
}
