package com.garmin.security;

public final class R {
	/**
	 * Prevents instantiation
	 */
	private R() { }
}
