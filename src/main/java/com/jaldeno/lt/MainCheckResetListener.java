/*
 * Click handler on Main that first calls GameState.resetState when resetState is true, then calls
 * startNextScreen.
 */
package com.jaldeno.lt;

import android.view.View;

final class MainCheckResetListener implements View.OnClickListener {
	final boolean resetState;
	final Main activity;
	
	MainCheckResetListener(Main activity, boolean resetState) {
		this.activity = activity;
		this.resetState = resetState;
	}
	
	public final void onClick(View v) {
		if (resetState)
			GameState.resetState();
		activity.startNextScreen();
	}
}
