package com.jaldeno.lt;

import android.view.View;

final class NextPhraseClickListener implements View.OnClickListener {
	final DialogsYou2LT dialogs;

	NextPhraseClickListener(DialogsYou2LT dialogs) {
		this.dialogs = dialogs;
	}
	public final void onClick(View v) {
		if (DialogsYou2LT.phraseIndex < dialogs.targetInfo.m_pPhrases.length)
			dialogs.playSound(dialogs.soundData, null, false);
	}
}
