/*
 * Checks SDKBridge with the TalkingData and vivo adapters under Robolectric, reading results from
 * Log entries captured by ShadowLog and from fields the payment callback fills. Each test gets a
 * fresh Activity and bridge from setUp; VivoUnionSDK.sPaidForTests is static, so the payment test
 * restores it.
 */
package com.dravovel.sdkbridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.dravovel.sdk.talkingdata.TalkingDataSDKAdapter;
import com.dravovel.sdk.vivo.VivoAdapter;
import com.dravovel.sdk.vivo.VivoApplication;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class SDKBridgeTest {
	private Activity mActivity;
	private SDKBridge mBridge;
	/**
	 * Set by the pay helper's callback; they keep their old values when no callback runs, so the
	 * payment test clears mInfo to detect that.
	 */
	private int mCode;
	private String mMsg;
	private Map<String, String> mInfo;

	@Before
	public void setUp() {
		mActivity = Robolectric.buildActivity(Activity.class).setup().get();
		mBridge = new SDKBridge(mActivity, new TalkingDataSDKAdapter(), new VivoAdapter());
		mBridge.onCreate(null);
	}

	/**
	 * Takes alternating keys and values, e.g. map("a","1","b","2") gives {a=1, b=2}; an odd count
	 * throws ArrayIndexOutOfBoundsException at i + 1. The TreeMap's sorted keys fix the order
	 * printed in onEvent lines.
	 */
	private static Map<String, String> map(String... keysAndValues) {
		Map<String, String> m = new TreeMap<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			m.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return m;
	}

	private static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	private void pay(Map<String, String> paymentInfo) {
		mBridge.pay(paymentInfo, new IPaymentCallback() {
			@Override
			public void OnPaymentResult(int code, String msg, Map<String, String> info) {
				mCode = code;
				mMsg = msg;
				mInfo = info;
			}
		});
	}

	@Test
	public void startCreatesVivoApplication() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof VivoApplication);
	}

	@Test
	public void initHandsChannelIdToTalkingData() {
		SdkConfigInfo cfg = new SdkConfigInfo();
		cfg.channelId = "channel7";
		mBridge.init(cfg);
		// Exactly one entry, so nothing else in setUp or init logs under TalkingDataGA.
		assertEquals(Arrays.asList("init appId:YOUR_TALKINGDATA_APP_ID channelId:channel7"), logs("TalkingDataGA"));
	}

	@Test
	public void eventsReachTheirTalkingDataCalls() {
		mBridge.logEvent("AccountCreate", map("AccountId", "acc0"));
		mBridge.logEvent("SetLevel", map("Level", "1"));
		mBridge.logEvent("AccountLogon", map("AccountId", "acc1"));
		mBridge.logEvent("SetLevel", map("Level", "12"));
		mBridge.logEvent("PaymentRequest", map("orderId", "o1", "iapId", "gems", "currencyAmount", "6.00",
				"virtualCurrencyAmount", "60", "paymentType", "vivo"));
		mBridge.logEvent("PaymentSuccess", map("orderId", "o1"));
		mBridge.logEvent("BeginMission", map("GuideStep", "step3"));
		mBridge.logEvent("CompletedMission", map("GuideStep", "step3"));
		mBridge.logEvent("RewardMoney", map("Amount", "50", "Reason", "quest"));
		mBridge.logEvent("RewardItem", map("Item", "sword", "Number", "2", "Price", "9.5"));
		mBridge.logEvent("ConsumeItem", map("Item", "potion", "Number", "3"));
		mBridge.logEvent("OpenShop", map("Shop", "main"));
		// AccountCreate and AccountLogon become setAccount, SetLevel logs against the latest
		// account (acc0, then acc1), numbers are parsed so "6.00" prints as 6.0 and "60" as 60.0,
		// and a name with no dedicated call, such as OpenShop, goes to onEvent with the whole map.
		assertEquals(Arrays.asList("setAccount acc0", "setLevel acc0 1", "setAccount acc1", "setLevel acc1 12",
				"onChargeRequest o1 gems 6.0  60.0 vivo", "onChargeSuccess o1", "onBegin step3",
				"onCompleted step3", "onReward 50.0 quest", "onPurchase sword 2 9.5", "onUse potion 3",
				"onEvent OpenShop {Shop=main}"), logs("TalkingDataGA"));

		// A non-numeric Level is not caught, so the NumberFormatException reaches the caller of
		// logEvent.
		assertThrows(NumberFormatException.class, () -> mBridge.logEvent("SetLevel", map("Level", "ten")));
	}

	@Test
	public void paymentIsRefusedUnlessTheStoreReportsPaid() {
		Map<String, String> order = map("orderAmount", "6.00", "vivoOrder", "v1", "vivoSignature", "sig",
				"productName", "gems", "productDes", "60 gems", "PayType", "1");
		pay(order);
		// Without the flag the order comes back refused: code -1, that message and an empty map.
		assertEquals(-1, mCode);
		assertEquals("支付取消", mMsg);
		assertEquals(Collections.emptyMap(), mInfo);

		VivoUnionSDK.sPaidForTests = true;
		// try/finally resets the static flag even if pay throws, so later tests start unpaid.
		try {
			pay(order);
		} finally {
			VivoUnionSDK.sPaidForTests = false;
		}
		assertEquals(0, mCode);
		// The callback receives the very map passed to pay.
		assertSame(order, mInfo);

		mInfo = null;
		order.remove("PayType");
		// Without PayType, pay throws before the callback runs, which mInfo staying null shows.
		assertThrows(NumberFormatException.class, () -> pay(order));
		assertNull(mInfo);
	}

	@Test
	public void exitFinishesTheActivityOnlyWhenConfirmed() {
		mBridge.confirmExit();
		// Stay leaves the Activity running; only the second dialog's Leave finishes it.
		clickExitDialog(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(mActivity.isFinishing());

		mBridge.confirmExit();
		clickExitDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(mActivity.isFinishing());
	}

	/**
	 * Clicks a button on the most recently shown dialog, then idles the main looper so queued work
	 * runs before the assertion.
	 */
	private void clickExitDialog(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void sdkInfoComesFromVivo() {
		// Only VivoAdapter contributes keys; TalkingData adds none.
		assertEquals(map("bundleId", "com.dravovel.sdk", "sdkname", "vivo", "userPlatform", "vivo"),
				mBridge.get_sdk_info());
	}

	@Test
	public void logoutReachesVivo() {
		mBridge.logout();
		assertEquals(Arrays.asList("Invoke LoginOut"), logs(VivoAdapter.TAG));
	}
}
