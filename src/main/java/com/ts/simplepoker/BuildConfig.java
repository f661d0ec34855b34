package com.ts.simplepoker;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
