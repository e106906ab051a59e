package com.garmin.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Retrieve obfuscated consumer keys and secrets
 *
 */
public final class StringRetriever {
	/**
	 * Used to keep track of whether the library has been loaded into memory
	 */
	private static boolean sLoaded;

	/**
	 * Native method implementation
	 *
	 * @param ctx Context for loading resources
	 * @return Value of obfuscated consumer key
	 */
	private static native String a(Context ctx);

	/**
	 * Native method implementation
	 *
	 * @param ctx Context for loading resources
	 * @return Value of obfuscated consumer secret
	 */
	private static native String b(Context ctx);

	/**
	 * Native method implementation
	 *
	 * @param ctx Context for loading resources
	 * @param index String identifier of obfuscated value
	 * @return Value for provided resource identifier
	 */
	private static native String d(Context ctx, int index);

	/**
	 * Native method implementation
	 *
	 * @param ctx Context for loading resources
	 * @param index String identifier of obfuscated value
	 * @return Value for provided resource identifier
	 */
	private static native String c(Context ctx, int index);

	/**
	 * Obtain the application obfuscated consumer key
	 *
	 * @param ctx Context for loading resources
	 * @return Obfuscated consumer key if available
	 */
	@Nullable
	@Deprecated
	public static synchronized String getConsumerKey(@NonNull Context ctx) {
		/*
		 * Attempt to load the library
		 */
		if (!sLoaded) {
			// This class keeps its own flag for the library "sr". A repeat System.loadLibrary call
			// for a name already loaded by the same class loader is ignored.
			System.loadLibrary("sr");
			sLoaded = true;
		}

		// The result is marked nullable, so callers must handle a missing value.
		return a(ctx);
	}

	/**
	 * Obtain the application obfuscated consumer secret
	 *
	 * @param ctx Context for loading resources
	 * @return Obfuscated consumer secret if available
	 */
	@Nullable
	@Deprecated
	public static synchronized String getConsumerSecret(@NonNull Context ctx) {
		/*
		 * Attempt to load the library
		 */
		if (!sLoaded) {
			System.loadLibrary("sr");
			sLoaded = true;
		}

		return b(ctx);
	}

	/**
	 * Obtain a security string for the specified identifier
	 *
	 * @param ctx Context for loading resources
	 * @param identifier
	 * @return Value referenced by the security string identifier if available
	 */
	@Nullable
	@Deprecated
	public static synchronized String getSecurityString(@NonNull Context ctx, int identifier) {
		/*
		 * Attempt to load the library
		 */
		if (!sLoaded) {
			// If loading throws, sLoaded stays false and the next call tries again.
			System.loadLibrary("sr");
			sLoaded = true;
		}

		// The identifier is passed through unchecked, and no range is enforced here.
		return c(ctx, identifier);
	}

	/**
	 * Obtain a string for the specified identifier
	 *
	 * @param ctx Context for loading resources
	 * @param identifier
	 * @return Value referenced by the identifier if available
	 */
	@Nullable
	public static synchronized String getStr(@NonNull Context ctx, int identifier) {
		/*
		 * Attempt to load the library
		 */
		if (!sLoaded) {
			System.loadLibrary("sr");
			sLoaded = true;
		}

		// The result can be null, so callers must not assume a value exists for every identifier.
		return d(ctx, identifier);
	}
}
