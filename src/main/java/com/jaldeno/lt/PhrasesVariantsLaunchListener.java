/*
 * Opens PhrasesVariants from Main. When resetState is true, it first zeroes phraseId and variantId
 * and copies them into savedPhraseId and savedVariantId.
 */
package com.jaldeno.lt;

import android.content.Intent;
import android.view.View;

final class PhrasesVariantsLaunchListener implements View.OnClickListener {
	final boolean resetState;
	final Main activity;
	
	PhrasesVariantsLaunchListener(Main activity, boolean resetState) {
		this.activity = activity;
		this.resetState = resetState;
	}
	
	public final void onClick(View v) {
		 if(resetState){
			 GameState.phraseId=0;
			 GameState.variantId=0;
			 GameState.savedPhraseId=GameState.phraseId;
			 GameState.savedVariantId=GameState.variantId;
		 }
		activity.startActivity(new Intent(activity, PhrasesVariants.class));
	}
}
