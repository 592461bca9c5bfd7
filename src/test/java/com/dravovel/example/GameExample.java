/*
 * Drives SDKBridge the way a game would, under Robolectric, with the TalkingData and vivo
 * adapters: lifecycle and init, three analytics events, one payment, the exit dialog and the
 * merged SDK info, printing what comes back.
 */
package com.dravovel.example;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.dravovel.sdk.talkingdata.TalkingDataSDKAdapter;
import com.dravovel.sdk.vivo.VivoAdapter;
import com.dravovel.sdkbridge.IPaymentCallback;
import com.dravovel.sdkbridge.SDKBridge;
import com.dravovel.sdkbridge.SdkConfigInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the game's part against the bridge and prints what comes back. Not a test: it asserts nothing.
 * Run it with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	@Test
	public void play() {
		// Routes android.util.Log output, including the adapters' log lines, to the console.
		ShadowLog.stream = System.out;
		// setup() takes the Activity through create, start and resume, so the exit dialog can be
		// shown on it.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SDKBridge bridge = new SDKBridge(activity, new TalkingDataSDKAdapter(), new VivoAdapter());
		bridge.onCreate(null);

		SdkConfigInfo cfg = new SdkConfigInfo();
		cfg.channelId = "example_channel";
		bridge.init(cfg);

		Map<String, String> event = new HashMap<String, String>();
		event.put("AccountId", "player1");
		bridge.logEvent("AccountLogon", event);
		// The same map is reused, so SetLevel and OpenShop also carry AccountId.
		event.put("Level", "5");
		bridge.logEvent("SetLevel", event);
		bridge.logEvent("OpenShop", event);

		Map<String, String> order = new HashMap<String, String>();
		order.put("orderAmount", "6.00");
		order.put("vivoOrder", "order1");
		order.put("vivoSignature", "signature");
		order.put("productName", "60 gems");
		order.put("productDes", "a bag of gems");
		order.put("PayType", "1");
		// SDKBridgeTest expects code -1 for an order shaped like this one while
		// VivoUnionSDK.sPaidForTests is false.
		bridge.pay(order, new IPaymentCallback() {
			@Override
			public void OnPaymentResult(int code, String msg, Map<String, String> paymentInfo) {
				System.out.println("pay result: " + code + " " + msg + " " + paymentInfo);
			}
		});

		bridge.confirmExit();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs any work queued on the main looper, so the exit result is in place before
		// isFinishing is read.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		System.out.println("activity finishing: " + activity.isFinishing());

		System.out.println("sdk info: " + bridge.get_sdk_info());
	}
}
