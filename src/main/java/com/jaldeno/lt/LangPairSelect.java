/*
 * Scans the data folder for entries named with the package prefix plus two two-letter language
 * codes, and keeps each pair whose data files pass LangSelect.hasDataFiles in the static pairs
 * list. The list view is then bound to LangPairAdapter and LangPairClickListener. When no pair
 * qualifies, a dialog with the finish listeners is shown instead. onResume asks an existing
 * adapter to refresh its rows.
 */
package com.jaldeno.lt;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.Vector;

public class LangPairSelect extends Activity
{
	static Vector<int[]> pairs = new Vector<int[]>();
	/**
	 * Starts true and is set false once a kept pair has neither language as English; nothing in
	 * this class sets it back to true.
	 */
	static boolean englishPairsOnly = true;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.langPairSelect);

		// Cleared first because the list is static and would otherwise still hold pairs from an
		// earlier scan.
		pairs.clear();

		File[] list = null;

		String path = null;
		if (AppUtils.isLuxDevice())
		{
			path = System.getenv("INTERNAL_STORAGE") + "/data/";
		}
		else
		{
			path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/data/";
		}

		boolean data_available = false;

		list = (new File(path)).listFiles();
		if (list != null)
		{
			for (int i = 0; i < list.length; i++)
			{
				String name = list[i].getName();
				if (name.startsWith("com.jaldeno.lt."))
				{
					// Only the first four characters after the prefix are read: for
					// com.jaldeno.lt.ruen, RU becomes primary and EN secondary, and any further
					// characters are ignored.
					name = name.substring("com.jaldeno.lt.".length(), name.length());
					if (name.length() >= 4) // pattern: ruen
					{
						int primary = eLang.getLangCode(name.substring(0, 2).toUpperCase(java.util.Locale.US));
						int secondary = eLang.getLangCode(name.substring(2, 4).toUpperCase(java.util.Locale.US));

						// Passing true lets a pair through when one of its two interface files is
						// missing.
						if (LangSelect.hasDataFiles(primary, secondary, true))
						{
							int[] pair = { primary, secondary };
							pairs.add(pair);

							data_available = true;
							if (primary != eLang.LANG_ENGLISH.value && secondary != eLang.LANG_ENGLISH.value)
								englishPairsOnly = false;
						}
					}
				}
			}
		}

		if (!data_available)
		{
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setMessage(R.string.data_not_available);
			dialog.setPositiveButton(getString(android.R.string.ok), new FinishOnClickListener(this));
			dialog.setOnCancelListener(new FinishOnCancelListener(this));
			dialog.create().show();
		}
		else
		{
			ListView list_view = findViewById(R.id.langPairList);

			LangPairAdapter adapter = new LangPairAdapter(this);
			list_view.setAdapter(adapter);

			list_view.setOnItemClickListener(new LangPairClickListener(this));
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		ListView list_view = findViewById(R.id.langPairList);
		// The adapter is set only when a pair was found, so it is null after the no-data dialog.
		if (list_view.getAdapter() != null)
			((BaseAdapter) list_view.getAdapter()).notifyDataSetChanged();
	}
}
