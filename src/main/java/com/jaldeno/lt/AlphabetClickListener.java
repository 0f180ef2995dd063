package com.jaldeno.lt;

import android.view.View;

final class AlphabetClickListener implements View.OnClickListener {

	final ABCAlphabet alphabet;
	
	AlphabetClickListener(ABCAlphabet alphabet) {
		this.alphabet = alphabet;
	}
	
	public final void onClick(View v) {
	    alphabet.onNext();
	}
}
