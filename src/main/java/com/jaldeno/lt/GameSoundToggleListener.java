package com.jaldeno.lt;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageButton;

/**
 * Toggles soundEnabled and swaps the button image to match. The flag is the only state changed.
 */
final class GameSoundToggleListener implements View.OnClickListener
{
	final ABCGame game;
	
	GameSoundToggleListener(ABCGame game)
	{
		this.game = game;
	}
	
	public final void onClick(View view)
	{
		// Get the sound toggle button
		ImageButton button = game.findViewById(R.id.buttonAction);
		
		// Get application resources
		Resources resources = game.getResources();
		
		// If sound is not currently muted, then mute sounds
		if (game.soundEnabled)
		{
			// Lay the sound icon over the muted background
			Drawable layers[] = new Drawable[2];
			// Muted look: the sound icon drawn on top of the muted background in a LayerDrawable,
			// so the background shows through the faded icon.
			layers[0] = resources.getDrawable(R.drawable.mutedBackground);
			layers[1] = resources.getDrawable(R.drawable.soundIcon).mutate();
			
			// Make the icon partly transparent
			layers[1].setAlpha(0xAD);
			
			// Change to a different button denoting muted sounds
			button.setImageDrawable(new LayerDrawable(layers));
			
			// Disable sound
			game.soundEnabled = false;
		}
		// If sound is currently muted, then unmute sounds
		else
		{
			// Change back to the original button
			button.setImageDrawable(resources.getDrawable(R.drawable.soundIcon));
			
			// Enable sound
			game.soundEnabled = true;
		}
	}
}
