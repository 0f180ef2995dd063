package com.jaldeno.lt;

public final class LayoutIds2 {
	public final static int layoutId;
	static {
		layoutId = 2131099648;
	}
	
}
