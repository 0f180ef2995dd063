/*
 * Opens WordsRepeat from Main. When resetState is true, it first sets wordId to 0 and copies it
 * into savedWordId.
 */
package com.jaldeno.lt;

import android.content.Intent;
import android.view.View;

final class WordsRepeatLaunchListener implements View.OnClickListener {

	final boolean resetState;
	final Main activity;
	
	WordsRepeatLaunchListener(Main activity, boolean resetState) {
		this.activity = activity;
		this.resetState = resetState;
	}
	
	public final void onClick(View v) {
		if(resetState){
			 GameState.wordId=0;
			 GameState.savedWordId=GameState.wordId;
		 }
		 activity.startActivity(new Intent(activity, WordsRepeat.class));
	}
}
