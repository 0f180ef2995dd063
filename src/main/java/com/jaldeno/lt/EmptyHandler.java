/*
 * A Handler with no overrides, so handleMessage keeps Handler's do-nothing default.
 */
package com.jaldeno.lt;

import android.os.Handler;

class EmptyHandler extends Handler {};
