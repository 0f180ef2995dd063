/*
 * Forwards a click on the previous button to PhrasesRepeat.onPrevious and holds only the activity
 * reference.
 */
package com.jaldeno.lt;

import android.view.View;

final class PhrasesRepeatPrevClickListener implements View.OnClickListener {
	final PhrasesRepeat activity;
	
	PhrasesRepeatPrevClickListener(PhrasesRepeat activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
	    activity.onPrevious();
	}
}
