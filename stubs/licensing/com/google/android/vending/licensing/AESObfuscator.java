// Stand-in for the Google Play licensing client's obfuscator: the licence server stand-in keeps
// nothing, so there is nothing to obfuscate.
package com.google.android.vending.licensing;

public class AESObfuscator {
	public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
	}
}
