/*
 * Forwards the play button's click to PhrasesRepeat.playPhraseSound and holds no state besides the
 * activity.
 */
package com.jaldeno.lt;

import android.view.View;

final class PhrasesRepeatPlayClickListener implements
		View.OnClickListener {
	final PhrasesRepeat activity;
	PhrasesRepeatPlayClickListener(PhrasesRepeat activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
	    activity.playPhraseSound();
	}
}
