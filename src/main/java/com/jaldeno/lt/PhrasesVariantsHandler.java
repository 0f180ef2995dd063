/*
 * Refreshes the PhrasesVariants views for any message it handles and ignores the message's
 * contents.
 */
package com.jaldeno.lt;

import android.os.Handler;
import android.os.Message;

final class PhrasesVariantsHandler extends Handler {

	final PhrasesVariants activity;
	
	PhrasesVariantsHandler(PhrasesVariants activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		activity.refreshViews();
	}
}
