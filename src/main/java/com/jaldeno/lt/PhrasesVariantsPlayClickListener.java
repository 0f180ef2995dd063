/*
 * Forwards the play button's click to PhrasesVariants.playVariant and keeps only a reference to
 * the activity.
 */
package com.jaldeno.lt;

import android.view.View;

final class PhrasesVariantsPlayClickListener implements
		View.OnClickListener {
	final PhrasesVariants activity;
	
	PhrasesVariantsPlayClickListener(PhrasesVariants activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
	    activity.playVariant();
	}
}
