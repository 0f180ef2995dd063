/*
 * Replays the stored dialog sound when clicked.
 */
package com.jaldeno.lt;

import android.view.View;

final class DialogsYou2LTReplayClickListener implements View.OnClickListener {
	final DialogsYou2LT dialogs;

	DialogsYou2LTReplayClickListener(DialogsYou2LT dialogs) {
		this.dialogs = dialogs;
	}
	public final void onClick(View v) {
		// Nothing plays once the static phraseIndex reaches the phrase count, for example index 3
		// with 3 phrases.
		if (DialogsYou2LT.phraseIndex < dialogs.targetInfo.m_pPhrases.length)
			dialogs.playSound(dialogs.soundData, null, false);
	}
}
