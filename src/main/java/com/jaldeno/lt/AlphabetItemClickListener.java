/*
 * Handles a tap on a letter in the alphabet grid. It stops any playing audio, marks the screen
 * finished, selects the tapped cell and plays that letter's sound, which it fetches from native
 * code.
 */
package com.jaldeno.lt;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

final class AlphabetItemClickListener implements AdapterView.OnItemClickListener {

	final ABCAlphabet alphabet;
	
	AlphabetItemClickListener(ABCAlphabet alphabet) {
		this.alphabet = alphabet;
	}
	
	public final void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		AudioPlayer.stopPlayback();
		alphabet.finished = true;
		
		GridView grid = alphabet.findViewById(R.id.grid);
		grid.requestFocusFromTouch();
		grid.setSelection(position);
		
		// currentIndex is set first and lastShownIndex after playSound, so both end at the tapped
		// position.
		alphabet.currentIndex = position;
		
	    byte[] soundData = LTJNIInterface.abcLetterSoundGetData(position);
	    
		alphabet.playSound(soundData, null, false);
		alphabet.lastShownIndex = alphabet.currentIndex;
	}

}
