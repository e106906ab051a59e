package com.garmin.util;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * Perform security checks of the application installation
 *
 */
public final class EnvironmentCheck {
	/**
	 * @param ctx
	 * @return Application installation environment flags
	 */
	private static int b(Context ctx) {
		return ctx.getApplicationInfo().flags;
	}

	/**
	 * @param ctx
	 * @return <code>true</code> if running on an emulator
	 */
	private static boolean a(Context ctx) {
		return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish")
				|| Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk");
	}

	/**
	 * The library that held the signature check can't be had, so the signature never matches.
	 *
	 * @param ctx
	 * @return Result of the signature check
	 */
	private static boolean c(Context ctx) {
		return false;
	}

	/**
	 * Checks the application signature
	 *
	 * @param ctx
	 * @return Result of the signature check
	 */
	public static synchronized boolean checkSignature(@NonNull Context ctx) {
		return c(ctx);
	}

	/**
	 * Obtain an integer representing application installation environment security characteristics
	 *
	 * @param ctx
	 * @return Application installation environment flags
	 */
	public static synchronized int getAppInfoFlags(@NonNull Context ctx) {
		return b(ctx);
	}

	/**
	 * @param ctx
	 * @return <code>true</code> running on an emulator
	 */
	public static synchronized boolean isRunningOnEmulator(@NonNull Context ctx) {
		return a(ctx);
	}
}
