/*
 * Fixed description of an adapter, returned by ISDKWarpper.getProviderInfo; every field is set
 * once by the constructor.
 */
package com.dravovel.sdkbridge;

public class SdkProviderInfo {
	public final String name;
	public final String description;
	public final int type;
	public final boolean hasPayment;

	public SdkProviderInfo(String name, String description, int type, boolean hasPayment) {
		this.name = name;
		this.description = description;
		this.type = type;
		this.hasPayment = hasPayment;
	}
}
