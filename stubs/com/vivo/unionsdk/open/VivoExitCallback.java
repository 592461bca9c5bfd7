// Stand-in for the vivo union SDK (billing and exit dialog): no payment is ever made.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
	void onExitConfirm();
	void onExitCancel();
}
