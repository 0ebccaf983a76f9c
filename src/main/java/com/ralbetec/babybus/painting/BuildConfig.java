package com.ralbetec.babybus.painting;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
