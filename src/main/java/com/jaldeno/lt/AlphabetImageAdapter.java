/*
 * Supplies one ImageView per alphabet letter, asking the native layer for the letter count and for
 * each position's bitmap. getView reuses the recycled view when one is passed in, or else builds a
 * new one with the ABCAlphabet context.
 */
package com.jaldeno.lt;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public final class AlphabetImageAdapter extends BaseAdapter
{
	final ABCAlphabet alphabet;
		
	public AlphabetImageAdapter(ABCAlphabet alphabet)
	{
		this.alphabet = alphabet;
    }

	public final int getCount()
	{
		return LTJNIInterface.abcLetterGetCount();
	}

	/**
	 * Returns no item object, because getView works from the position alone.
	 */
	public final Object getItem(int position)
	{
		return null;
	}

	public final long getItemId(int position)
	{
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView imageView = (ImageView) convertView;
		Bitmap bmp = LTJNIInterface.abcLetterGetImage(position);

		if (imageView == null)
		{
			imageView = new ImageView(alphabet);
		}

		imageView.setImageBitmap(bmp);
		imageView.setPadding(5, 5, 5, 5);
		imageView.setAdjustViewBounds(true);

		return imageView;
	}
}
