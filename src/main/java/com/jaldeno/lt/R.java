package com.jaldeno.lt;

public final class R {
}
