package com.branovo.inshaallah;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
