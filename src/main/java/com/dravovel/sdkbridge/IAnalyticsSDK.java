/*
 * Analytics capability an adapter may implement; SDKBridge.logEvent finds such adapters by
 * instanceof and hands each the same event name and map, so every analytics adapter sees every
 * event. QuestState names the stages passed to onQuestUpdate.
 */
package com.dravovel.sdkbridge;

import java.util.Map;

public interface IAnalyticsSDK {
	enum QuestState {
		BEGIN, COMPLETED, FAILED
	}

	void onCreateAccount(String account, Map<String, String> accountData);
	void onLoginAccount(String account, Map<String, String> accountData);
	void onCreateRole(String serverId, String roleName, String roleId, int roleCreateTime);
	void onEnterGame(String serverId, String roleName);
	void onQuestUpdate(String questType, String questId, QuestState state, String comment);
	void onCurrencyGain(String currencyType, String reason, int amount);
	void onCurrencyConsume(String currencyType, String reason, int amount);

	/**
	 * 统一的事件入口, 命令携带在eventData中
	 */
	void logEvent(String eventName, Map<String, String> eventData);
}
