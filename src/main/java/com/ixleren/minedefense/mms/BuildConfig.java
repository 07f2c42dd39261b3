package com.ixleren.minedefense.mms;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
