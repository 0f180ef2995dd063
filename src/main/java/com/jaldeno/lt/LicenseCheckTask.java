package com.jaldeno.lt;

import android.provider.Settings;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.ServerManagedPolicy;

final class LicenseCheckTask implements Runnable {
	final Main activity;
	
	LicenseCheckTask(Main activity) {
		this.activity = activity;
	}
	
	public final void run() {
		byte[] key = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		activity.service = new LicenseChecker(activity,
				new ServerManagedPolicy(
						activity, // Context
						new AESObfuscator(
								key, // Array of salt bytes
								activity.getPackageName(), // Your package name
								Settings.Secure.getString(activity.getContentResolver(), // Android ID
										Settings.Secure.ANDROID_ID))),
										"YOUR_BASE64_PUBLIC_KEY" // Your public licensing key
				);
		// The checker is kept on the activity after the check starts.
		activity.service.checkAccess(new LicenseCallbackAdapter(activity));
	}
}
