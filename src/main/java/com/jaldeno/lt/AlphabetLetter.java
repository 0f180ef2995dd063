/*
 * Holds one letter's index and image, plus a revealed flag that starts false and can change.
 */
package com.jaldeno.lt;

import android.graphics.Bitmap;

final class AlphabetLetter
{
	public final int index;
	public final Bitmap image;
	public boolean revealed;
	
	AlphabetLetter(int index, Bitmap bitmap)
	{
		this.index = index;
		image = bitmap;
		revealed = false;
	}
}
