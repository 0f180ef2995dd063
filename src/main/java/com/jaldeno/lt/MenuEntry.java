package com.jaldeno.lt;

/**
 * One entry of the direction grid: its two images and its text.
 */
final class MenuEntry {
	/**
	 * Image ids; checkIcon is the second of the entry's two images.
	 */
	final int icon;
	final int checkIcon;
	final String text;

	MenuEntry(int icon, int checkIcon, String text) {
		this.icon = icon;
		this.checkIcon = checkIcon;
		this.text = text;
	}
}
