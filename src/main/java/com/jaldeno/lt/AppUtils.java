/*
 * Static helpers used across the app. A static initializer reflects over R.string once to map each
 * field name to its id, so getResourceId can find a language's string by its eLang name. The
 * typeface getters build their caches on first call from the primary and secondary languages in
 * LanguageConfig, trying bundled assets and then system fonts; nothing here clears those caches,
 * so later language changes do not reach them. The rest covers swipe detection, button wiring,
 * intent checks, in-place shuffles and store checks.
 */
package com.jaldeno.lt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public final class AppUtils {
	/**
	 * Maps each static int field name of R.string to its resource id; only the static block writes
	 * it.
	 */
	private static final Map         resourceIds = new HashMap();
	private static       Typeface[ ] fonts       = null;
	private static       Typeface    ipaFont     = null;

	static {
		// Fields that are not static ints are skipped, and a field that cannot be read is printed
		// and left out.
		for (Field field : R.string.class.getFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				Class<?> fType = field.getType();
				if (fType == int.class) {
					try {
						resourceIds.put(field.getName(), field.getInt(null));
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * The language number is turned into its eLang constant name, which must equal an R.string
	 * field name; a missing name makes the Integer cast unbox null, and that or any other
	 * exception is caught, so the result is -1.
	 */
	public static int getResourceId(int language) {
		int retId = -1;
		try {
			String eLangName = eLang.fromInt(language).toString();
			retId = (Integer) resourceIds.get(eLangName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retId;
	}

	public static int getSwipeDirection(MotionEvent e1, MotionEvent e2, float velocityX) {
		final int SWIPE_SIZE_MIN = 120;
		final int SWIPE_VELOCITY_THRESHOLD = 200;
		int nRet = 0;

		// A vertical drift over 250 pixels rejects the gesture whatever the horizontal move.
		if (Math.abs(e1.getY() - e2.getY()) > 250) {
			return 0;
		}
		// 1 is a leftward swipe, 2 rightward, 0 none; swipes count only with the buttons enabled.
		if (e1.getX() - e2.getX() > SWIPE_SIZE_MIN && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
			// Example: x going from 400 to 250 is 150 > 120, and with |velocityX| 300 > 200 this
			// yields 1.
			if (AudioDlgBase.getButtonsEnabled()) {
				nRet = 1;
			}
		} else if (e2.getX() - e1.getX() > SWIPE_SIZE_MIN && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
			if (AudioDlgBase.getButtonsEnabled()) {
				nRet = 2;
			}
		}
		return nRet;
	}

	/**
	 * A null font name leaves ipaFont null, so the lookup runs again on every call until it
	 * succeeds.
	 */
	public static Typeface getIpaTypeface(AssetManager asset) {
		if (null == ipaFont) {
			String s = eLang.getIPAFont(LanguageConfig.primaryLang);
			try {
				ipaFont = (null != s) ? Typeface.createFromAsset(asset, "fonts/" + s) : null;
			} catch (Exception e) {
				// When the asset cannot be loaded, the same file name is tried in the system font
				// folder.
				ipaFont = (null != s) ? Typeface.createFromFile("/system/fonts/" + s) : null;
			}
		}
		return ipaFont;
	}

	public static Typeface getTypeface(AssetManager asset, boolean bPrimary, int typ) {
		// Slot 0 holds the primary language font and slot 1 the secondary; both are filled
		// together on the first call.
		if (null == fonts) {
			fonts = new Typeface[2];
			String s = eLang.getFont(LanguageConfig.primaryLang);
			try {
				fonts[0] = (null != s) ? Typeface.createFromAsset(asset, "fonts/" + s) : null;
			} catch (Exception e) {
				fonts[0] = (null != s) ? Typeface.createFromFile("/system/fonts/" + s) : null;
			}
			s = eLang.getFont(LanguageConfig.secondaryLang);
			try {
				fonts[1] = (null != s) ? Typeface.createFromAsset(asset, "fonts/" + s) : null;
			} catch (Exception e) {
				fonts[1] = (null != s) ? Typeface.createFromFile("/system/fonts/" + s) : null;
			}
		}

		Typeface retFont;
		// With no font for that side, style 0 returns null and any other style returns the
		// platform default in that style.
		if (null == fonts[bPrimary ? 0 : 1]) {
			retFont = ((0 != typ) ? Typeface.defaultFromStyle(typ) : null);
		} else {
			// A non-zero style is applied to the language font except for Vietnamese, which always
			// gets the font unstyled.
			retFont = ((0 != typ)
							   && (eLang.LANG_VIETNAMESE.value != (bPrimary ? LanguageConfig.primaryLang : LanguageConfig.secondaryLang)))
							  ? Typeface.create(fonts[bPrimary ? 0 : 1], typ)
							  : fonts[bPrimary ? 0 : 1];
		}
		return retFont;
	}

	/**
	 * Puts the delimiter only between items: [1, 2, 3] with ";" gives "1;2;3", and an empty
	 * collection gives "".
	 */
	public static String join(AbstractCollection s, String delimiter) {
		Iterator       iter = s.iterator();
		StringBuffer buffer = new StringBuffer();
		while (iter.hasNext()) {
			buffer.append(iter.next());
			if (iter.hasNext()) {
				buffer.append(delimiter);
			}
		}
		return buffer.toString();
	}

	/**
	 * A null listener hides the button and a non-null one attaches it and shows the button; an id
	 * not found in the layout does nothing.
	 */
	public static void setButtonListener(Activity a, int btnId, View.OnClickListener l) {
		Button button = a.findViewById(btnId);
		if (null != button) {
			if (null != l) {
				button.setOnClickListener(l);
			}
			button.setVisibility((null == l) ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * True for the LUX and ITRAVL2 stores; isLuxDevice checks LUX alone.
	 */
	public static boolean isSpecialDevice() {
		return StoreVendor.LUX == LanguageConfig.store || StoreVendor.ITRAVL2 == LanguageConfig.store;
	}

	public static boolean canHandleIntent(Context context, Intent intent) {

		// True when at least one activity matches the intent with the default category.
		return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
	}

	public static boolean canHandleAction(Context context, String action) {

		return context.getPackageManager().queryIntentActivities(new Intent(action), PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
	}

	/**
	 * Shuffles in place and returns the same array; len must not exceed m.length, and items past
	 * len stay where they are.
	 */
	public static int[] shuffleInts(int[] m, int len) {
		Random rnd = new Random();
		// Swaps each of the first len items with a random index in 0..i, so every order is as
		// likely.
		for (int curElt, i = 0, j; i < len; ++i) {
			j = rnd.nextInt(i + 1);
			curElt = m[i];
			m[i] = m[j];
			m[j] = curElt;
		}
		return m;
	}

	/**
	 * Same in-place shuffle as shuffleInts, over the whole array.
	 */
	public static Object[] shuffleObjects(Object[] m) {
		Random rnd = new Random();
		for (int i = 0, j; m.length != i; ++i) {
			j = rnd.nextInt(i + 1);
			Object curElt = m[i];
			m[i] = m[j];
			m[j] = curElt;
		}
		return m;
	}

	/**
	 * Same show, hide and wire rule as setButtonListener, for an ImageButton.
	 */
	public static void setImageButtonListener(Activity a, int btnId, View.OnClickListener l) {
		ImageButton button = a.findViewById(btnId);
		if (null != button) {
			if (null != l) {
				button.setOnClickListener(l);
			}
			button.setVisibility((null == l) ? View.GONE : View.VISIBLE);
		}
	}

	public static boolean isLuxDevice() {
		return StoreVendor.LUX == LanguageConfig.store;
	}
}
