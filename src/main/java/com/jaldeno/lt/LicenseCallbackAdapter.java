package com.jaldeno.lt;

final class LicenseCallbackAdapter implements com.a.a.a.a.m {
	final Main activity;
	
	LicenseCallbackAdapter(Main activity) {
		this.activity = activity;
	}
	
	@Override
	public final void a() {
		Main.setLicenseValid(activity, true);
	}

	@Override
	public final void b() {
		Main.setLicenseValid(activity, false);
	}

	@Override
	public final void c() {
		Main.setLicenseValid(activity, true);
	}
}
