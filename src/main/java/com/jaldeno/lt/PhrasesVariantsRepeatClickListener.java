/*
 * Forwards a click to PhrasesVariants.repeatVariant; the listener holds only the activity it
 * calls.
 */
package com.jaldeno.lt;

import android.view.View;

final class PhrasesVariantsRepeatClickListener implements
		View.OnClickListener {
	final PhrasesVariants activity;
	
	PhrasesVariantsRepeatClickListener(PhrasesVariants activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
	    activity.repeatVariant();
	}
}
