package com.jaldeno.lt;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Message that Main shows once its date has passed; the learner may turn it off for good.
 */
public class Popup extends Activity
{
	/**
	 * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604800000.
	 */
	private static final long SHOW_INTERVAL = 7L * 24 * 60 * 60 * 1000;

	/**
	 * The date, in milliseconds, from which the popup shows next.
	 */
	static long nextShowDate()
	{
		return System.currentTimeMillis() + SHOW_INTERVAL;
	}

	/**
	 * Stores 0 (never again) when the learner chose so, else the next date.
	 */
	static void applySelection(Popup popup)
	{
		CheckBox never = popup.findViewById(R.id.popupNever);
		// commit writes synchronously, so the stored date is in place before the popup goes on.
		popup.getSharedPreferences(SettingsLocal.getPreferencesName(), MODE_PRIVATE).edit()
			.putLong("NEXT_SHOW_DATE", never.isChecked() ? 0 : nextShowDate()).commit();
	}

	/**
	 * Opens this app's page in the store app of this build, where one can handle it.
	 */
	static void notifyResult(Activity activity)
	{
		// Amazon builds use the amzn scheme; every other build uses market.
		String page = (StoreVendor.AMAZON == LanguageConfig.store ? "amzn://apps/android?p=" : "market://details?id=")
				+ activity.getPackageName();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(page));
		// With no app for the link, nothing opens and no error is shown.
		if (AppUtils.canHandleIntent(activity, intent))
			activity.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup);
		((TextView) findViewById(R.id.popupText)).setText(R.string.Promo);
		AppUtils.setButtonListener(this, R.id.popupOk, new PopupOkClickListener(this));
		AppUtils.setButtonListener(this, R.id.popupCancel, new PopupCancelClickListener(this));
	}
}
