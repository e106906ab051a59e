package com.google.firebase.components;

/**
 * Dispatches to one of the Component factory methods depending on the kind
 *
 */
public final class a_2 implements ComponentFactory {
	public final int a;
	public final Object b;

	public a_2(Object target, int kind) {
		this.a = kind;
		this.b = target;
	}

	@Override
	public final Object create(ComponentContainer container) {
		int kind = this.a;
		Object target = this.b;

		// Only kind 0 reaches the first branch. Every other value, including negatives, takes the
		// default.
		switch (kind) {
			case 0:
				return Component.c(target, container);
			default:
				return Component.a(target, container);
		}
	}
}
