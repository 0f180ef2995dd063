/*
 * Forwards a click on the alphabet screen's next button to ABCAlphabet.onNext and keeps no state
 * of its own.
 */
package com.jaldeno.lt;

import android.view.View;

final class AlphabetNextClickListener implements View.OnClickListener {

	final ABCAlphabet alphabet;
	
	AlphabetNextClickListener(ABCAlphabet alphabet) {
		this.alphabet = alphabet;
	}
	
	public final void onClick(View v) {
	    alphabet.onNext();
	}
}
