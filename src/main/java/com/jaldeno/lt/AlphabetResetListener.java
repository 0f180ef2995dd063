/*
 * On click, rewinds the alphabet to its first entry, clears its finished flag and reselects that
 * entry.
 */
package com.jaldeno.lt;

import android.view.View;

final class AlphabetResetListener implements View.OnClickListener {
	final ABCAlphabet alphabet;

	AlphabetResetListener(ABCAlphabet a) {
		alphabet = a;
	}

	@Override
	public final void onClick(View v) {
		alphabet.currentIndex = 0;
		alphabet.finished = false;
		alphabet.selectCurrent();
	}
};
