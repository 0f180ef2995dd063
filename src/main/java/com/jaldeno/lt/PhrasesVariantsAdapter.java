/*
 * Builds one text row for each variant in activity.data, rendering its HTML text in the app
 * typeface. Rows before GameState.variantId get a done mark, and the row equal to it gets a white
 * background.
 */
package com.jaldeno.lt;

import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class PhrasesVariantsAdapter extends BaseAdapter {
	
	final PhrasesVariants activity;
	
	PhrasesVariantsAdapter(PhrasesVariants activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.data.m_pVariants.length;
	}

	@Override
	public final Object getItem(int i) {
		return null;
	}

	@Override
	public final long getItemId(int id) {
		return 0;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		// A recycled view is reused only if it is a TextView; otherwise a new one is created.
		TextView tv = (view != null && view instanceof TextView) ? ((TextView) view)
				: new TextView(activity);
		String text = PhrasesVariants.getVariantText(activity.data, i, true);
		tv.setText(Html.fromHtml(text));
		tv.setPadding(5, 5, 5, 5);
		tv.setTypeface(AppUtils.getTypeface(activity.getAssets(), true, android.graphics.Typeface.NORMAL), android.graphics.Typeface.NORMAL);

		// Text is right-aligned when the primary language is Hebrew, Farsi or Arabic.
		if (eLang.LANG_HEBREW.value == LanguageConfig.primaryLang
				|| eLang.LANG_FARSI.value == LanguageConfig.primaryLang
				|| eLang.LANG_ARABIC.value == LanguageConfig.primaryLang) {
			tv.setGravity(Gravity.RIGHT);
		}

		// With variantId 2, for example, rows 0 and 1 get the done mark and row 2 is highlighted.
		if (GameState.variantId > i) {
			tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.done_mark, 0, 0, 0);
		} else {
			tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}

		tv.setBackgroundColor(GameState.variantId == i ? Color.WHITE
				: activity.getResources().getColor(android.R.color.background_light));
		return tv;
	}
}
