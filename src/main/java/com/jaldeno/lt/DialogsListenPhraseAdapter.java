/*
 * Feeds the DialogsListen list with one row per phrase reached so far. Each row shows the
 * target-language phrase after a red speaker label, with the source-language phrase below it.
 */
package com.jaldeno.lt;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class DialogsListenPhraseAdapter extends BaseAdapter
{
	final DialogsListen dialog;
	DialogsListenPhraseAdapter(DialogsListen dialog) { this.dialog = dialog; }

	/**
	 * Rows run from 0 to phraseIndex inclusive, e.g. phraseIndex 2 gives 3 rows.
	 */
	@Override
	public final int getCount() { return DialogsListen.phraseIndex + 1; }

	@Override
	public final Object getItem(int arg0) { return null; }

	@Override
	public final long getItemId(int arg0) { return 0; }

	@Override
	public final View getView(int index, View view, ViewGroup group)
	{
		// A recycled row view is reused, and a new one is inflated only when none is passed in.
		if(null == view)
		{
			LayoutInflater factory = (LayoutInflater)dialog.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = factory.inflate(R.layout.phraseItem, null);
		}

		// Speakers alternate by row: index 0 is LblA, 1 is LblB, 2 is LblA again.
		String speaker = (index % 2 == 0) ? dialog.getString(R.string.LblA) : dialog.getString(R.string.LblB);
		dialog.setViewSpannedText(view, R.id.labeledPhrase, Html.fromHtml("<font color = \"red\">" + speaker + "</font> " + dialog.targetInfo.m_pPhrases[index].m_pPhrase));
		dialog.setViewText(view, R.id.plainPhrase, dialog.sourceInfo.m_pPhrases[index].m_pPhrase);

		// The labeled line is right-aligned when the primary language is Hebrew, Farsi or Arabic,
		// and the plain line when the secondary language is.
		if(eLang.LANG_HEBREW.value == LanguageConfig.primaryLang || eLang.LANG_FARSI.value == LanguageConfig.primaryLang
				|| eLang.LANG_ARABIC.value == LanguageConfig.primaryLang)
		{
			TextView textView = view.findViewById(R.id.labeledPhrase);
			textView.setGravity(Gravity.RIGHT);
		}

		if(eLang.LANG_HEBREW.value == LanguageConfig.secondaryLang || eLang.LANG_FARSI.value == LanguageConfig.secondaryLang
				|| eLang.LANG_ARABIC.value == LanguageConfig.secondaryLang)
		{
			TextView textView = view.findViewById(R.id.plainPhrase);
			textView.setGravity(Gravity.RIGHT);
		}

		return view;
	}
}
