package com.jaldeno.lt;

import android.provider.Settings;

import com.a.a.a.a.a_2;

final class LicenseCheckTask implements Runnable {
	final Main activity;
	
	LicenseCheckTask(Main activity) {
		this.activity = activity;
	}
	
	public final void run() {
		byte[] key = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		activity.service = new com.a.a.a.a.i(activity,
				new com.a.a.a.a.t(
						activity, // Context
						new a_2(
								key, // Array of salt bytes
								activity.getPackageName(), // Your package name
								Settings.Secure.getString(activity.getContentResolver(), // Android ID
										Settings.Secure.ANDROID_ID))),
										"YOUR_BASE64_PUBLIC_KEY" // Your public licensing key
				);
		activity.service.a(new LicenseCallbackAdapter(activity));
	}
}
