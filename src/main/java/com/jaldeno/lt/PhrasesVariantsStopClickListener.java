/*
 * On click, refreshes the PhrasesVariants views and then enables its buttons again, in that order.
 */
package com.jaldeno.lt;

import android.view.View;

final class PhrasesVariantsStopClickListener implements
		View.OnClickListener {
	final PhrasesVariants activity;
	
	PhrasesVariantsStopClickListener(PhrasesVariants activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
	    activity.refreshViews();
	    activity.setButtonsEnabled(true);
	}
}
