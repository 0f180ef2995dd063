/*
 * Closes the activity's settings on click.
 */
package com.jaldeno.lt;

import android.view.View;

final class SettingsCloseListener implements View.OnClickListener {
	final SettingsLocal activity;

	SettingsCloseListener(SettingsLocal a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		activity.closeSettings();
	}
};
