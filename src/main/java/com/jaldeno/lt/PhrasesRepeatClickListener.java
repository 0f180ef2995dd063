package com.jaldeno.lt;

import android.view.View;

final class PhrasesRepeatClickListener implements View.OnClickListener {
	final PhrasesRepeat activity;
	
	PhrasesRepeatClickListener(PhrasesRepeat activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
	    activity.onPrevious();
	}
}
