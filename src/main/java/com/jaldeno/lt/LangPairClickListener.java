/*
 * Stores a tapped pair's two languages in LangSelect's static fields and sets result 3, then
 * closes the screen. An out-of-range position closes it without setting a result.
 */
package com.jaldeno.lt;

import android.view.View;
import android.widget.AdapterView;

final class LangPairClickListener implements AdapterView.OnItemClickListener
{
    final LangPairSelect activity;
    
    
    LangPairClickListener(LangPairSelect activity)
    {
        this.activity = activity;
    }
    
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	    if (position < LangPairSelect.pairs.size()) {
	        int[] pair = LangPairSelect.pairs.elementAt(position);
	        LangSelect.primaryLang = pair[0];
	        LangSelect.secondaryLang = pair[1];
	        activity.setResult(3);
	    }
	    activity.finish();
	}
}
