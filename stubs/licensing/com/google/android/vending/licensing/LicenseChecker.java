// Stand-in for the Google Play licensing client and its licence server: there is no server to
// ask, so every check is refused (dontAllow) and nothing makes it allow.
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
	public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey) {
	}

	public synchronized void checkAccess(LicenseCheckerCallback callback) {
		callback.dontAllow(0);
	}

	public synchronized void onDestroy() {
	}
}
