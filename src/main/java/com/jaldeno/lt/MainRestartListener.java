/*
 * Opens the dialogs screen through Main.startDialogsActivity. When resetState is true, it first
 * zeroes dialogId and multiDialogId and copies them into their saved counterparts.
 */
package com.jaldeno.lt;

import android.view.View;

final class MainRestartListener implements View.OnClickListener {
	final boolean resetState;
	final Main activity;
	
	MainRestartListener(Main activity, boolean resetState) {
		this.activity = activity;
		this.resetState = resetState;
	}
	
	public final void onClick(View v) {
		if (resetState){
			 GameState.dialogId=0;
			 GameState.multiDialogId=0;
			 GameState.savedDialogId=GameState.dialogId;
			 GameState.savedMultiDialogId=GameState.multiDialogId;
		 }
		activity.startDialogsActivity();
	}
}
