/*
 * Passes licensing results to Main.onLicenseChecked: allow and applicationError both report true,
 * and dontAllow reports false. The reason codes are ignored.
 */
package com.jaldeno.lt;

import com.google.android.vending.licensing.LicenseCheckerCallback;

final class LicenseCallbackAdapter implements LicenseCheckerCallback {
	final Main activity;
	
	LicenseCallbackAdapter(Main activity) {
		this.activity = activity;
	}
	
	@Override
	public final void allow(int reason) {
		Main.onLicenseChecked(activity, true);
	}

	@Override
	public final void dontAllow(int reason) {
		Main.onLicenseChecked(activity, false);
	}

	@Override
	public final void applicationError(int reason) {
		Main.onLicenseChecked(activity, true);
	}
}
