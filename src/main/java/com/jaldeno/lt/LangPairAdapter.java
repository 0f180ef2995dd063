/*
 * Supplies rows for the language pair list from the static LangPairSelect.pairs vector, one row
 * per pair. A row shows its pair only when data files exist in either language direction;
 * otherwise the row is hidden but still counted. The label is a single language name when only
 * English pairs are listed, and otherwise both names joined by a dash.
 */
package com.jaldeno.lt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

final class LangPairAdapter extends BaseAdapter
{
    final LangPairSelect activity;
    
    LangPairAdapter(LangPairSelect activity)
    {
        this.activity = activity;
    }
    
    public final int getCount() {
        return LangPairSelect.pairs.size();
    }

    /**
     * getItem and getItemId return null and 0; LangPairClickListener looks pairs up by position
     * instead.
     */
    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View layout = convertView;
        TextView name;
        LinearLayout divider;
        if (layout == null)
        {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.lang_pair_item, null);
        }
        name = layout.findViewById(R.id.lang_pair_name);
        divider = layout.findViewById(R.id.lang_pair_divider);
        // A position past the end of pairs yields a hidden row instead of an exception.
        if (position < LangPairSelect.pairs.size()) {
            int[] pair = LangPairSelect.pairs.elementAt(position);
            int primary = pair[0];
            int secondary = pair[1];
            boolean ok = LangSelect.hasDataFiles(primary, secondary, true);
            if (!ok) {
            	ok = LangSelect.hasDataFiles(secondary, primary, true);
            }
            if (!ok) {
            	// Visibility is set in both branches because a recycled row may carry the previous
            	// row's state.
            	name.setVisibility(View.GONE);
            	divider.setVisibility(View.GONE);
            	layout.setVisibility(View.GONE);
            } else {
            	name.setVisibility(View.VISIBLE);
            	divider.setVisibility(View.VISIBLE);
            	layout.setVisibility(View.VISIBLE);
            	String langName;
	            if (LangPairSelect.englishPairsOnly)
	            {
		            // The non-English side is shown: with English as primary the secondary is
		            // named, and if neither side is English the primary is named.
		            int lang = (primary == eLang.LANG_ENGLISH.value) ? secondary : primary;                
		            langName = activity.getString(AppUtils.getResourceId(lang));
	            }
	            else
	            {
		            String pri =  activity.getString(AppUtils.getResourceId(primary));
	                String sec = activity.getString(AppUtils.getResourceId(secondary));
	                langName = pri + " - " + sec;
	            }			    
			    name.setText(langName);
            }
        } else {
        	name.setVisibility(View.GONE);
        	divider.setVisibility(View.GONE);
        	layout.setVisibility(View.GONE);            
        }
        return layout;
    }    
}
