// Stand-in for the Google Play licensing client's policy: the licence server stand-in always
// refuses, so no response is ever kept.
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy {
	public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
	}
}
