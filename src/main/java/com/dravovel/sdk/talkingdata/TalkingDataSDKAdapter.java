/*
 * Connects the game's SDK bridge interfaces to the TalkingData game analytics library. Only init,
 * logEvent and getProviderInfo do work; the lifecycle, login and typed analytics callbacks are
 * empty, and get_sdk_info returns null. init must run first, so the library is started with the
 * channel id from the config. logEvent then routes each event by its name to the account, level,
 * charge, mission, virtual currency or item calls, and sends any other name as a custom event. The
 * only state kept between calls is _TDAccount: AccountCreate or AccountLogon sets it, and SetLevel
 * reads it.
 */
package com.dravovel.sdk.talkingdata;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.dravovel.sdkbridge.IActivityOverrider;
import com.dravovel.sdkbridge.IAnalyticsSDK;
import com.dravovel.sdkbridge.IAuthenticationSDK;
import com.dravovel.sdkbridge.ISDKWarpper;
import com.dravovel.sdkbridge.SDKBridge;
import com.dravovel.sdkbridge.SdkConfigInfo;
import com.dravovel.sdkbridge.SdkProviderInfo;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Map;

public class TalkingDataSDKAdapter implements ISDKWarpper, IAnalyticsSDK, IAuthenticationSDK, IActivityOverrider {
	/**
	 * Log tag used by init.
	 */
	public final static String TAG = "TDGA_Adapter";
	//账户管理类
	private TDGAAccount _TDAccount = null;
	//provider info
	private final SdkProviderInfo _providerInfo = new SdkProviderInfo("TALKINGDATA", "TalkingData_GameAnalytics", 0, false);
		
	/**
	 * IActivityOverrider interface
	 */
	@Override
	public void onCreate(Activity act, Bundle savedInstanceState) {
		
	}

	@Override
	public void onDestroy(Activity act) {
		
	}

	@Override
	public void onPause(Activity act) {
		
	}

	@Override
	public void onResume(Activity act) {
		
	}

	@Override
	public void onStop(Activity act) {
		
	}

	@Override
	public void onRestart(Activity act) {
		
	}

	@Override
	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
		
	}
	@Override
	public void onNewIntent(Activity act, Intent intent) {
		
	}
	@Override
	public void onStart(Activity act) {
		
	}
	@Override
	public void onSaveInstanceState(Activity act, Bundle outState) {
		
	}
	@Override
	public void onConfigurationChanged(Activity act, Configuration newConfig) {
		
	}
	/**
	 * IAuthenticationSDK interface
	 */
	@Override
	public void Login(Activity act, SDKBridge cb) {
		
	}

	@Override
	public void logout() {
		
	}
	
	public void setRoleInfo(Map<String, String> roleData) {
		
	}
	
	//IAnalyticsSDK interface
	@Override
	public void onCreateAccount(String account, Map<String, String> accountData) {
		
	}
	@Override
	public void onLoginAccount(String account, Map<String, String> accountData) {
		
	}
	@Override
	public void onCreateRole(String serverId, String roleName, String roleId,
			int roleCreateTime) {
		
	}
	@Override
	public void onEnterGame(String serverId, String roleName) {
		
	}
	@Override
	public void onQuestUpdate(String questType, String questId,
			QuestState state, String comment) {
		
	}
	@Override
	public void onCurrencyGain(String currencyType, String reason, int amount) {
		
	}
	@Override
	public void onCurrencyConsume(String currencyType, String reason,
			int amount) {
		
	}
	
	/**
	 * 统一的事件入口, 命令携带在eventData中
	 */	
	public void logEvent(String eventName, Map<String, String> eventData) {
		
		// Names are matched exactly and case-sensitively, so "accountcreate" falls through to the
		// generic onEvent branch. A null eventName throws NullPointerException here. A key absent
		// from eventData yields null, which parseInt and parseDouble reject with an exception.
		if (eventName.equals("AccountCreate")) {
			// 设置账号
			String accountId = eventData.get("AccountId");
			// The returned account handle is kept in the field so that a later SetLevel can update
			// the same account.
			_TDAccount = TDGAAccount.setAccount(accountId);
		} 
		else if (eventName.equals("AccountLogon")) {
			// Handled exactly like AccountCreate: whichever of the two arrives last decides which
			// account SetLevel updates.
			String accountId = eventData.get("AccountId");
			// 设置账号
			_TDAccount = TDGAAccount.setAccount(accountId);
		}
		else if (eventName.equals("SetLevel")) {
			// Level must be a decimal integer string. For example, "12" becomes 12, while "12.0"
			// throws NumberFormatException.
			int level = Integer.parseInt(eventData.get("Level"));
			// SetLevel must come after an AccountCreate or AccountLogon; until then _TDAccount is
			// still null.
			_TDAccount.setLevel(level);
		}
		else if (eventName.equals("PaymentRequest")) {
			String orderId = eventData.get("orderId");
			String iapId = eventData.get("iapId");
			// Both amounts are parsed as doubles, so "6" and "6.00" give the same 6.0.
			double currencyAmount = Double.parseDouble(eventData.get("currencyAmount"));
			double vcAmount = Double.parseDouble(eventData.get("virtualCurrencyAmount"));
			String paymentType = eventData.get("paymentType");
			
			// orderId is the key that a later PaymentSuccess event must repeat to complete this
			// charge.
			TDGAVirtualCurrency.onChargeRequest(orderId, iapId,
					currencyAmount, "", vcAmount, paymentType);
		}
		else if (eventName.equals("PaymentSuccess")) {
			// Only the order id is sent; the amounts come from the matching PaymentRequest.
			String orderId = eventData.get("orderId");
			TDGAVirtualCurrency.onChargeSuccess(orderId);
		}
		else if (eventName.equals("BeginMission"))
		{
			// BeginMission and CompletedMission both read GuideStep, so a begin and its completion
			// pair up only when they carry the same value.
			String step = eventData.get("GuideStep");
			TDGAMission.onBegin(step);
		}
		else if (eventName.equals("CompletedMission"))
		{
			String step = eventData.get("GuideStep");
			TDGAMission.onCompleted(step);
		}
		else if (eventName.equals("RewardMoney") ) 
		{
			// Amount is parsed as a double; Reason may be null if the key is absent.
			double amount = Double.parseDouble(eventData.get("Amount"));
			String reason = eventData.get("Reason");
			//记录奖励的虚拟币数额以及用途描述
			TDGAVirtualCurrency.onReward(amount, reason);
		}
		else if (eventName.equals("RewardItem") )
		{
			// RewardItem is reported through onPurchase, with Number as the count and Price as the
			// unit value.
			String item = eventData.get("Item");
			int num = Integer.parseInt(eventData.get("Number"));
			double price = Double.parseDouble(eventData.get("Price"));
			
			TDGAItem.onPurchase(item, num, price);
		}
		else if (eventName.equals("ConsumeItem"))
		{
			// Using an item carries no price, only the item name and count.
			String item = eventData.get("Item");
			int num = Integer.parseInt(eventData.get("Number"));
			
			TDGAItem.onUse(item, num);
		} 
		else
		{
			// Any unmatched name is forwarded unchanged, together with the whole eventData map.
			TalkingDataGA.onEvent(eventName, eventData);
		}
	}
	
	//ISDKWarpper interface
	@Override
	public boolean init(Activity ctx, SdkConfigInfo cfgInfo) {				
		// The channel id comes from the caller's config. The log line after this call shows which
		// channel was used.
		TalkingDataGA.init(ctx, "YOUR_TALKINGDATA_APP_ID", cfgInfo.channelId);
		
		Log.d(TAG, "init talkingdata, channelId:" + cfgInfo.channelId);
		
		// Always reports success; this method has no failure path.
		return true;
	}
	
	public Map<String, String> get_sdk_info() {
		// Callers receive null, not an empty map, and must check before reading it.
		return null;
	}

	@Override
	public void confirmExit(Activity ctx, SDKBridge callback) {
		
	}

	@Override
	public void onGameCheckVersionBegin() {
		
	}

	@Override
	public void onGameCheckVersionEnd() {
		
	}

	@Override
	public void onEnterLoginView(SDKBridge callback) {
		
	}

	@Override
	public SdkProviderInfo getProviderInfo() {
		// Every call returns the same instance, created with the adapter.
		return _providerInfo;
	}

}
