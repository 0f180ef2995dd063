// Stands in for starting the app on a device: launches LangSelect, the launcher, under Robolectric
// with the lesson files installed, and prints what its screen shows. Run: mvn -q test -Dtest=AppStart
package com.jaldeno.lt.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.jaldeno.lt.LangSelect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() {
		LessonFiles.install();
		LangSelect screen = Robolectric.buildActivity(LangSelect.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("LangSelect shows:");
		print(screen.getWindow().getDecorView(), "  ");
		if (ShadowToast.getTextOfLatestToast() != null)
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
	}

	/** Visible texts, buttons in brackets; the items of a grid or list come from its adapter. */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(indent + (view instanceof Button ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText()));
		if (view instanceof AdapterView) {
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++)
				print(adapter.getView(i, null, (ViewGroup) view), indent + "item " + (i + 1) + ": ");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent);
		}
	}
}
