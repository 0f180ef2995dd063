/*
 * Chooses the language pair and the learning direction before the main screen opens. onCreate may
 * read the pair from system properties, then checks its data files with hasDataFiles, swapping
 * primary and secondary if that order fails. If neither order has files, it starts LangPairSelect
 * for request 2, and onActivityResult repeats the check. With a valid pair, checkHeadsetAndSetup
 * loads saved state, builds the two-entry grid in setupGrid and warns when no headset is plugged.
 * On special devices setupGrid may instead fix the mode itself, reinitialise LTJNIInterface and go
 * straight to Main.
 */
package com.jaldeno.lt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.Toast;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LangSelect extends Activity
{
	public static boolean gameMode = false;
	/**
	 * These start from LanguageConfig and may be overwritten or swapped by onCreate,
	 * onActivityResult and setupGrid; as static fields the change outlasts this activity.
	 */
	public static int primaryLang = LanguageConfig.primaryLang;
	public static int secondaryLang = LanguageConfig.secondaryLang;

	/**
	 * isIcon picks the small icon set, otherwise the larger image set; any code not listed falls
	 * back to the drawable for code 9.
	 */
	private static int getLangResId(int lang, boolean isIcon)
	{
		int rc = 0;

		if (isIcon)
		{
			switch (lang)
			{
			case 1:
				rc = R.drawable.iconLang1;
				break;
			case 4:
				rc = R.drawable.iconLang4;
				break;
			case 5:
				rc = R.drawable.iconLang5;
				break;
			case 7:
				rc = R.drawable.iconLang7;
				break;
			case 9:
				rc = R.drawable.iconLang9;
				break;
			case 10:
				rc = R.drawable.iconLang10;
				break;
			case 12:
				rc = R.drawable.iconLang12;
				break;
			case 16:
				rc = R.drawable.iconLang16;
				break;
			case 17:
				rc = R.drawable.iconLang17;
				break;
			case 18:
				rc = R.drawable.iconLang18;
				break;
			case 21:
				rc = R.drawable.iconLang21;
				break;
			case 22:
				rc = R.drawable.iconLang22;
				break;
			case 25:
				rc = R.drawable.iconLang25;
				break;
			case 41:
				rc = R.drawable.iconLang41;
				break;
			default:
				rc = R.drawable.iconLang9;
			}
		}
		else
		{
			switch (lang)
			{
			case 1:
				rc = R.drawable.imageLang1;
				break;
			case 4:
				rc = R.drawable.imageLang4;
				break;
			case 5:
				rc = R.drawable.imageLang5;
				break;
			case 7:
				rc = R.drawable.imageLang7;
				break;
			case 9:
				rc = R.drawable.imageLang9;
				break;
			case 10:
				rc = R.drawable.imageLang10;
				break;
			case 12:
				rc = R.drawable.imageLang12;
				break;
			case 16:
				rc = R.drawable.imageLang16;
				break;
			case 17:
				rc = R.drawable.imageLang17;
				break;
			case 18:
				rc = R.drawable.imageLang18;
				break;
			case 21:
				rc = R.drawable.imageLang21;
				break;
			case 22:
				rc = R.drawable.imageLang22;
				break;
			case 25:
				rc = R.drawable.imageLang25;
				break;
			case 41:
				rc = R.drawable.imageLang41;
				break;
			default:
				rc = R.drawable.imageLang9;
			}
		}

		return rc;
	}

	/**
	 * Returns true only when every checked file exists as a regular file, stopping at the first
	 * failure. Without check_iface all seven files are required. With it, the interface files come
	 * last: a missing primary one only clears check_iface_result. The check then still passes if
	 * the secondary one exists, and fails if both are missing.
	 */
	public static boolean hasDataFiles(int primary, int secondary, boolean check_iface)
	{
		boolean rc = false;
		String data_path = GameState.getAppDataPath(primary, secondary);
		boolean check_iface_result = true; // this is for primary language only

		// For primary 9 and secondary 4 the names are comndata.bin, 09.bin, 04.bin, 09_04.bin,
		// 04_09.bin, 09iface.bin and 04iface.bin.
		for (int i = 0; i < 7; i++)
		{
			String file_name = "";

			switch (i)
			{
			case 0:
				file_name = "comndata.bin";
				break;
			case 1:
				file_name = String.format(java.util.Locale.US, "%02d.bin", primary);
				break;
			case 2:
				file_name = String.format(java.util.Locale.US, "%02d.bin", secondary);
				break;
			case 3:
				file_name = String.format(java.util.Locale.US, "%02d_%02d.bin", primary, secondary);
				break;
			case 4:
				file_name = String.format(java.util.Locale.US, "%02d_%02d.bin", secondary, primary);
				break;
			case 5:
				file_name = String.format(java.util.Locale.US, "%02diface.bin", primary);
				break;
			case 6:
				file_name = String.format(java.util.Locale.US, "%02diface.bin", secondary);
				break;
			}

			// The name is appended without a separator, so data_path must already end with one.
			String file_path = String.format("%s%s", data_path, file_name);
			File file = new File(file_path);
			if (!file.exists() || !file.isFile())
			{
				if (!check_iface)
					return rc;

				// a missing secondary interface file is tolerated only when the primary one exists
				if (i == 5)
					check_iface_result = false;
				else if (i != 6 || !check_iface_result)
					return rc;
			}
		}

		rc = true;

		return rc;
	}

	private void setupGrid()
	{
		GridView grid_view = findViewById(R.id.langGrid);

		MenuEntry[] items = new MenuEntry[2];

		try
		{
			String secondary_title;

			try
			{
				// In game mode the first entry's title comes from the secondary language and the
				// second's from the primary; otherwise they are swapped. A failed lookup leaves an
				// empty title, and the entry then gets no Learn text.
				secondary_title = getString(AppUtils.getResourceId(gameMode ? LanguageConfig.secondaryLang : LanguageConfig.primaryLang));
			}
			catch (Exception e)
			{
				secondary_title = "";
			}

			String primary_title;

			try
			{
				primary_title = getString(AppUtils.getResourceId(gameMode ? LanguageConfig.primaryLang : LanguageConfig.secondaryLang));
			}
			catch (Exception e)
			{
				primary_title = "";
			}

			// Each entry pairs one language's large image with the other language's icon, and the
			// two entries mirror each other. These read LanguageConfig, not the static fields of
			// this class.
			items[0] = new MenuEntry(getLangResId(gameMode ? LanguageConfig.primaryLang : LanguageConfig.secondaryLang, false), getLangResId(gameMode ? LanguageConfig.secondaryLang : LanguageConfig.primaryLang, true),
					secondary_title.length() > 0 ? getString(R.string.Learn, secondary_title) : "");
			items[1] = new MenuEntry(getLangResId(gameMode ? LanguageConfig.secondaryLang : LanguageConfig.primaryLang, false), getLangResId(gameMode ? LanguageConfig.primaryLang : LanguageConfig.secondaryLang, true),
					primary_title.length() > 0 ? getString(R.string.Learn, primary_title) : "");

			MenuAdapter adapter = new MenuAdapter(this, items);
			grid_view.setAdapter(adapter);
		}
		catch (Exception e)
		{
			Log.e("LT: LangSelect", "LangGridItem creation failure");
			e.printStackTrace();
		}

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int orientation = wm.getDefaultDisplay().getOrientation();
		// Rotations 0 and 180 count as landscape and give one column, while 90 and 270 give two;
		// models whose name starts with LUX get the reverse.
		boolean bLandscape = orientation == Surface.ROTATION_0 || orientation == Surface.ROTATION_180;

		if (Build.MODEL.startsWith("LUX"))
		{
			bLandscape = !bLandscape;
		}

		grid_view.setNumColumns(bLandscape ? 1 : 2);

		grid_view.setOnItemClickListener(new LangSelectItemClickListener(this));

		// Continues only when the lenient check passes and the strict one fails, that is, exactly
		// one interface file is missing. The swapped order is tried only if the given order fails
		// the lenient check. If it succeeds, the swap is kept in the static fields.
		if (AppUtils.isSpecialDevice())
		{
			boolean primary_yes = hasDataFiles(primaryLang, secondaryLang, true);
			boolean invalid = hasDataFiles(primaryLang, secondaryLang, false);
			if (!primary_yes)
			{
				primary_yes = hasDataFiles(secondaryLang, primaryLang, true);
				invalid = hasDataFiles(secondaryLang, primaryLang, false);
				if (primary_yes && !invalid)
				{
					int tmp = primaryLang;
					primaryLang = secondaryLang;
					secondaryLang = tmp;
				}
			}

			if (primary_yes && !invalid)
			{
				int primary = primaryLang;
				int secondary = secondaryLang;
				String data_path = GameState.getAppDataPath(primary, secondary);
				String iface_path = String.format("%s%s", data_path, String.format(java.util.Locale.US, "%02diface.bin", primary));
				File file = new File(iface_path);
				// Game mode is on exactly when the primary language's interface file is absent,
				// and it is stored under bGameMode for later runs.
				gameMode = !file.exists() || !file.isFile();
				SharedPreferences settings = getSharedPreferences(SettingsLocal.getPreferencesName(), MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("bGameMode", gameMode);
				editor.commit();

				// The native interface is released, saved state is reloaded, and init is given the
				// chosen pair's data path; Main then starts and this activity finishes.
				LTJNIInterface.release();
				GameState.loadState(getSharedPreferences(SettingsLocal.getPreferencesName(), MODE_PRIVATE));
				LTJNIInterface.init(null, GameState.getAppDataPath(primaryLang, secondaryLang), LanguageConfig.primaryLang, LanguageConfig.secondaryLang, true);

				startActivity(new Intent(this, Main.class));
				finish();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request 2 is the LangPairSelect launch. Only result code 3 leads to the same two-order
		// data check as onCreate, and every other result finishes.
		if (requestCode == 2)
		{
			if (resultCode != 3)
				finish();
			else
			{
				boolean primary_yes = hasDataFiles(primaryLang, secondaryLang, true);
				if (!primary_yes)
				{
					int tmp = primaryLang;
					primaryLang = secondaryLang;
					secondaryLang = tmp;

					primary_yes = hasDataFiles(primaryLang, secondaryLang, true);
				}

				if (!primary_yes)
					finish();
				else
					checkHeadsetAndSetup();
			}

			return;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		// Rebuilding the layout and grid lets the column count follow the new orientation.
		setContentView(R.layout.langSelect);

		setupGrid();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.langSelect);

		if (AppUtils.isSpecialDevice())
		{
			// read the device's language pairs from the system properties
			try
			{
				// SystemProperties is reached by reflection, and get is invoked with a key and a
				// default. Any failure is only printed and leaves the earlier languages in place.
				Class<?> cSystemProperties = Class.forName("android.os.SystemProperties");

				Method methodGet = cSystemProperties.getMethod("get", String.class, String.class);
				Object inst = cSystemProperties;

				String pairs = (String) methodGet.invoke(inst, "ro.product.pairs.ml", "unknown");
				// The default unknown splits into one element, so a missing property falls through
				// to the ro.language branch.
				String[] pair_array = pairs.split(",");
				if (pair_array.length > 1)
				{
					String current_pair = Settings.System.getString(getApplicationContext().getContentResolver(), "edc_language_pair");
					// A stored setting that is null or shorter than four characters is replaced by
					// the first listed pair.
					if (current_pair == null || current_pair.length() < 4)
						current_pair = pair_array[0];
					int length = current_pair.length();
					// For ruen the source is RU and the target is EN; the first two characters
					// become primary.
					String source = current_pair.substring(0, length - 2).toUpperCase(java.util.Locale.US), target = current_pair.substring(2, length).toUpperCase(java.util.Locale.US);
					primaryLang = eLang.getLangCode(source);
					secondaryLang = eLang.getLangCode(target);
				}
				else
				{
					String language_string = (String) methodGet.invoke(inst, "ro.language", "unknown");

					if (language_string != null)
					{
						// For a value such as ab-cd, the part after the dash becomes primary and
						// the part before it secondary; a value without a dash changes nothing.
						String[] locale = language_string.split("-");
						if (locale.length > 1)
						{
							primaryLang = eLang.getLangCode(locale[1].toUpperCase(java.util.Locale.US));
							secondaryLang = eLang.getLangCode(locale[0].toUpperCase(java.util.Locale.US));
						}
					}
				}
			}
			catch (ClassNotFoundException e)
			{
				e.printStackTrace();
			}
			catch (NoSuchMethodException e)
			{
				e.printStackTrace();
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
			catch (InvocationTargetException e)
			{
				e.printStackTrace();
			}
		}

		// The given order is checked first and then the swapped one; the swap stays in the static
		// fields even if both fail.
		boolean primary_yes = hasDataFiles(primaryLang, secondaryLang, true);
		if (!primary_yes)
		{
			int tmp = primaryLang;
			primaryLang = secondaryLang;
			secondaryLang = tmp;

			primary_yes = hasDataFiles(primaryLang, secondaryLang, true);
		}

		if (!primary_yes)
		{
			// Request code 2 is the one onActivityResult checks for.
			Intent intent = new Intent(this, LangPairSelect.class);
			startActivityForResult(intent, 2);
		}
		else
			checkHeadsetAndSetup();
	}

	private void checkHeadsetAndSetup()
	{
		String settings_id = SettingsLocal.getPreferencesName();
		SharedPreferences settings = getSharedPreferences(settings_id, MODE_PRIVATE);
		// Saved state is loaded before setupGrid, which may reload it again before starting Main.
		GameState.loadState(settings);
		setupGrid();

		// check headphones
		Intent intent = registerReceiver(null, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
		if (intent == null)
		{
			Toast.makeText(this, R.string.use_external, Toast.LENGTH_LONG).show();
		}
		else
		{
			// 1 = plugged, 0 = unplugged
			if (0 == intent.getIntExtra("state", 0))
			{
				Toast.makeText(this, R.string.use_external, Toast.LENGTH_LONG).show();
			}
		}
	}
}
