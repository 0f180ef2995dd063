/*
 * Enumerates store vendor values; LanguageConfig fixes its store to AMAZON.
 */
package com.jaldeno.lt;

public enum StoreVendor
{
	NONE,
	AMAZON,
	KEY,
	MARKET,
	NOOK,
	LUX,
	ITRAVL2
}
