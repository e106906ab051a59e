/*
 * Holds one argument and a kind code, deferring one of three static calls until get() runs.
 */
package com.google.firebase.components;

import android.content.Context;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.google.firebase.inject.Provider;

/**
 * Dispatches to one of several providers depending on the kind
 *
 */
public final class c implements Provider {
	public final int a;
	public final Object b;

	public c(Object argument, int kind) {
		this.a = kind;
		this.b = argument;
	}

	@Override
	public final Object get() {
		int kind = this.a;
		Object argument = this.b;

		switch (kind) {
			case 0:
				return ComponentDiscovery.a((String) argument);
			case 1:
				return ComponentRuntime.Builder.a((ComponentRegistrar) argument);
			// Any kind other than 0 or 1 lands here and casts the argument to Context.
			default:
				return DefaultHeartBeatInfo.c((Context) argument);
		}
	}
}
