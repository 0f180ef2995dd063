/*
 * Starts the SettingsLocal screen from Main on click; Main is not finished, so it stays
 * underneath.
 */
package com.jaldeno.lt;

import android.content.Intent;
import android.view.View;

final class SettingsLaunchListener implements View.OnClickListener {
	final Main activity;
	
	SettingsLaunchListener(Main activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, SettingsLocal.class));
	}
}
