/*
 * Connects the bridge interfaces to the vivo union SDK. pay builds a VivoPayInfo from the payment
 * map, starts payNow, and turns the asynchronous result into an IPaymentCallback call. confirmExit
 * shows the SDK's exit prompt and reports the player's choice. get_sdk_info reads the package name
 * through the activity that onCreate stored, so onCreate must run before it. The SDK itself is
 * started in VivoApplication, and init here only returns true. The other lifecycle, login and
 * analytics methods are empty.
 */
package com.dravovel.sdk.vivo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.dravovel.sdkbridge.IActivityOverrider;
import com.dravovel.sdkbridge.IAnalyticsSDK;
import com.dravovel.sdkbridge.IAuthenticationSDK;
import com.dravovel.sdkbridge.IPaymentCallback;
import com.dravovel.sdkbridge.IPaymentSDK;
import com.dravovel.sdkbridge.ISDKWarpper;
import com.dravovel.sdkbridge.SDKBridge;
import com.dravovel.sdkbridge.SdkConfigInfo;
import com.dravovel.sdkbridge.SdkProviderInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Map;
import java.util.TreeMap;

public class VivoAdapter implements IPaymentSDK, IActivityOverrider, ISDKWarpper, IAuthenticationSDK,
IAnalyticsSDK {
	public final static String TAG = "VIVO_ADAPTER";
	/**
	 * A single shared instance that getProviderInfo returns.
	 */
	private final static SdkProviderInfo SDK_PROVIDER_INFO = new SdkProviderInfo("VIVO", "vivo adapter", 1, true);
	/**
	 * Set by onCreate and read by get_sdk_info; it stays null until onCreate has run.
	 */
	private Activity mActivty;
	/**
	 * Sent in every VivoPayInfo; it holds the same value that VivoApplication passes to initSdk.
	 */
	private final static String APP_ID = "YOUR_VIVO_APP_ID";
	
	/**
	 * IAuthenticationSDK interface
	 */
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
		
	}
	
	@Override
	public void Login(Activity act, SDKBridge cb) {
		
	}
	@Override
	public void logout() {
		// Logout only writes a log line; no SDK call is made.
		Log.d(TAG, "Invoke LoginOut");
	}

	@Override
	public boolean init(Activity ctx, SdkConfigInfo cfgInfo) {
		// Nothing to start here, because VivoApplication.onCreate already called initSdk.
		return true;
	}
	
	@Override
	public Map<String, String> get_sdk_info() {
		// A TreeMap keeps the keys sorted, so iteration order is bundleId, sdkname, userPlatform.
		// Reading the package name needs mActivty, so a call before onCreate throws
		// NullPointerException.
		Map<String, String> retVal = new TreeMap<String, String>();
        // get bundleId
        String bundleId = mActivty.getApplicationContext() .getPackageName();
        retVal.put("bundleId", bundleId);
        // get userPlatform
        retVal.put("userPlatform", "vivo");
        retVal.put("sdkname", "vivo");
        return retVal;
	}
	@Override
	public void confirmExit(Activity ctx, final SDKBridge callback) {
		// The bridge gets true when the player confirms exit and false when they cancel.
		VivoUnionSDK.exit(ctx, new VivoExitCallback() {
			@Override
			public void onExitConfirm() {
				callback.confirmExitCallback(true);
			}

			@Override
			public void onExitCancel() {
				callback.confirmExitCallback(false);
			}
		});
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
		// Returns the static instance shared by all adapters.
		return SDK_PROVIDER_INFO;
	}

	/**
	 * IActivityOverrider interface
	 */
	@Override
	public void onCreate(Activity act, Bundle savedInstanceState) {
		// Each onCreate replaces the stored activity, so get_sdk_info uses the most recent one.
		mActivty = act;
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

	@Override
	public void pay_init(Activity act, Map<String, String> paymentInfo,
			IPaymentCallback callback) {
		
	}

	/**
	 * IPaymentSDK interface
	 */
	@Override
	public void pay(final Activity act, final Map<String, String> paymentInfo,
			final IPaymentCallback callback) {
		
		// Absent keys give null and are passed through to VivoPayInfo as they are. PayType must
		// parse as an int, otherwise NumberFormatException is thrown before any SDK call.
		String orderAmount = paymentInfo.get("orderAmount");
		String vivoOrder   = paymentInfo.get("vivoOrder");
		String vivoSignature  = paymentInfo.get("vivoSignature");
		String productName = paymentInfo.get("productName");
		String productDes  = paymentInfo.get("productDes");
		int payType  = Integer.parseInt(paymentInfo.get("PayType"));
		
		// Argument order is name, description, amount, signature, app id, order, then null.
		VivoPayInfo payInfo = new VivoPayInfo(productName, productDes, orderAmount, 
				vivoSignature, APP_ID, vivoOrder, null);
		
		// payNow returns at once; the outcome arrives later in onVivoPayResult, and payType is
		// passed as the last argument.
		VivoUnionSDK.payNow(act, payInfo, new VivoPayCallback() {
			@Override
			public void onVivoPayResult(String transNo, boolean isSucc, String msg) {
				if (isSucc) {
					Log.d(TAG, "[PAY SUCCESS]" + msg);
					// Success reports code 0 and hands back the caller's own paymentInfo map.
					callback.OnPaymentResult(0, msg, paymentInfo);
				} else {
					Log.d(TAG, "[PAY FAIL]" + msg);
					// On failure the callback gets code -1, the message translated from the error
					// code, and an empty map instead of paymentInfo.
					Map<String, String> dummy = new TreeMap<String, String>();
					msg = errorCodeToText(msg);
					callback.OnPaymentResult(-1, msg, dummy);
				}
			}
		}, payType);
	}

	/**
	 * Turns the error code string from onVivoPayResult into display text. For example, "-4" maps
	 * to the timeout message. Any code not listed, such as "-5", gets "未知错误", and a null msg
	 * throws NullPointerException.
	 */
	private String errorCodeToText(String msg) {
		String ret = null;
		// 在onVivoPayResult()中回调的msg数据是一个错误码
		if (msg.equals("-1")) {
			ret = "支付取消";
		} else if (msg.equals("-2")) {
			ret = "其他错误";
		} else if (msg.equals("-3")) {
			ret = "参数错误";
		} else if (msg.equals("-4")) {
			ret = "支付结果请求超时";
		} else if (msg.equals("-6")) {
			ret = "初始化失败";
		} else {
			ret = "未知错误";
		}
		
		return ret;
	}
}
