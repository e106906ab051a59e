package com.garmin.util;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Perform security checks of the application installation
 *
 */
public final class EnvironmentCheck {
	/**
	 * Used to keep track of whether the library has been loaded into memory
	 */
	private static boolean sLoaded;

	/**
	 * Native method implementation
	 *
	 * @param ctx
	 * @return Application installation environment flags
	 */
	private static native int b(Context ctx);

	/**
	 * Native method implementation
	 *
	 * @param ctx
	 * @return <code>true</code> if running on an emulator
	 */
	private static native boolean a(Context ctx);

	/**
	 * Native method implementation
	 *
	 * @param ctx
	 * @return Result of the native signature check
	 */
	private static native boolean c(Context ctx);

	/**
	 * Checks the application signature through the native library
	 *
	 * @param ctx
	 * @return Result of the native signature check
	 */
	public static synchronized boolean checkSignature(@NonNull Context ctx) {
		/*
		 * Attempt to load the library
		 */
		if (!sLoaded) {
			// The native methods cannot be called until this library is loaded. If loading throws,
			// sLoaded stays false, so the next call tries again.
			System.loadLibrary("sr");
			sLoaded = true;
		}

		return c(ctx);
	}

	/**
	 * Obtain an integer representing application installation environment security characteristics
	 *
	 * @param ctx
	 * @return Application installation environment flags
	 */
	public static synchronized int getAppInfoFlags(@NonNull Context ctx) {
		/*
		 * Attempt to load the library
		 */
		if (!sLoaded) {
			// All three methods lock the same class monitor, so only one thread at a time reads
			// and sets the flag.
			System.loadLibrary("sr");
			sLoaded = true;
		}

		return b(ctx);
	}

	/**
	 * @param ctx
	 * @return <code>true</code> running on an emulator
	 */
	public static synchronized boolean isRunningOnEmulator(@NonNull Context ctx) {
		/*
		 * Attempt to load the library
		 */
		if (!sLoaded) {
			System.loadLibrary("sr");
			sLoaded = true;
		}

		return a(ctx);
	}
}
