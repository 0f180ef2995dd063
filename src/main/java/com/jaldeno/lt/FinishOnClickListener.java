/*
 * Closes the language pair screen when any button of the attached dialog is pressed; which button
 * it was is ignored.
 */
package com.jaldeno.lt;

import android.content.DialogInterface;

final class FinishOnClickListener implements android.content.DialogInterface.OnClickListener
{
    final LangPairSelect activity;
    
    FinishOnClickListener(LangPairSelect activity)
    {
        this.activity = activity;
    }
    
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
