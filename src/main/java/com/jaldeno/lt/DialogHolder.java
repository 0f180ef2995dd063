/*
 * Wraps one audio dialog reference in a holder object with a final field.
 */
package com.jaldeno.lt;

final class DialogHolder
{
	final AudioDlgBase dialog;
	DialogHolder(AudioDlgBase dialog) { this.dialog = dialog; }
}
