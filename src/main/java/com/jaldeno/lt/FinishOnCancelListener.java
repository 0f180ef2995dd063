/*
 * Closes the language pair screen when its dialog is cancelled rather than answered with a button.
 */
package com.jaldeno.lt;

import android.content.DialogInterface;

final class FinishOnCancelListener implements android.content.DialogInterface.OnCancelListener
{
    final LangPairSelect activity;
    
    FinishOnCancelListener(LangPairSelect activity)
    {
        this.activity = activity;
    }
    
	public final void onCancel(DialogInterface dialog) {
		activity.finish();
	}
}
