/*
 * Item click listener for the DialogsListen screen's list. It keeps the screen but takes no action
 * on a click.
 */
package com.jaldeno.lt;

import android.view.View;
import android.widget.AdapterView;

final class DialogsListenItemClickListener implements AdapterView.OnItemClickListener
{
	final DialogsListen dialog;
	DialogsListenItemClickListener(DialogsListen dialog) { this.dialog = dialog; }

	@Override public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
	}
}
