/*
 * Opens the alphabet screen through Main.startAbcActivity; when resetState is true, it first sets
 * both letterId and savedLetterId to -1.
 */
package com.jaldeno.lt;

import android.view.View;

final class MainResetClickListener implements View.OnClickListener {

	final boolean resetState;
	final Main activity;
	
	MainResetClickListener(Main activity, boolean resetState) {
		this.activity = activity;
		this.resetState = resetState;
	}
	
	public final void onClick(View v) {
		if (resetState){
			GameState.letterId = -1;
			GameState.savedLetterId = GameState.letterId;
		}
		activity.startAbcActivity();
	}
}
