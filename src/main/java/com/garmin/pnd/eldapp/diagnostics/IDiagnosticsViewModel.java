/*
 * Abstract diagnostics view-model API backed by native code. Callers get an instance through
 * create. They query lists of DiagnosticDescription or an event-count string, trigger checks, and
 * register or unregister the two observer kinds. The nested CppProxy holds a native handle and
 * forwards every call through JNI, passing the handle first. Each proxy method asserts that the
 * object was not destroyed, and destroy frees the native side once.
 */
package com.garmin.pnd.eldapp.diagnostics;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IDiagnosticsViewModel {
	public abstract void checkDiagnostics();
	public abstract ArrayList<DiagnosticDescription> getAllDiagnostics();
	public abstract ArrayList<DiagnosticDescription> getDataDiagnostics();
	public abstract ArrayList<DiagnosticDescription> getMalfunctions();
	public abstract String getNumEventsString();
	public abstract void testDiag();
	public abstract void registerChangesObserver(IDiagnosticsChangesObserverViewModel observer);
	public abstract void registerObserver(ICurrentDiagnosticsObserverViewModel observer);
	public abstract void unregisterChangesObserver(IDiagnosticsChangesObserverViewModel observer);
	public abstract void unregisterObserver(ICurrentDiagnosticsObserverViewModel observer);

	/**
	 * Returns whatever DiagnosticsViewModel.instance() provides; DiagnosticsActivity calls this in
	 * onCreate.
	 */
	public static IDiagnosticsViewModel create() { return DiagnosticsViewModel.instance(); }

	/**
	 * Java face of a native object; it keeps no state besides the handle and the destroyed flag.
	 */
	private static final class CppProxy extends IDiagnosticsViewModel
	{
		/**
		 * Opaque handle passed as the first argument of every native call; the constructor makes
		 * sure it is nonzero.
		 */
		private final long nativeRef;
		/**
		 * Set to true only by destroy; the asserts read it to catch use after release.
		 */
		private final AtomicBoolean destroyed = new AtomicBoolean(false);

		private CppProxy(long nativeRef)
		{
			if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
			this.nativeRef = nativeRef;
		}

		private native void nativeDestroy(long nativeRef);
		public void destroy()
		{
			// getAndSet returns the previous value atomically, so even if destroy runs twice or
			// races with finalize, nativeDestroy runs at most once.
			boolean destroyed = this.destroyed.getAndSet(true);
			if (!destroyed) nativeDestroy(this.nativeRef);
		}
		/**
		 * Runs destroy when the garbage collector reclaims the proxy, so a handle never released
		 * explicitly is still freed.
		 */
		protected void finalize() throws java.lang.Throwable
		{
			destroy();
			super.finalize();
		}

		@Override
		public void checkDiagnostics()
		{
			// Java evaluates this assert only when assertions are enabled; the same guard opens
			// every forwarding method below.
			assert !this.destroyed.get() : "trying to use a destroyed object";
			native_checkDiagnostics(this.nativeRef);
		}
		private native void native_checkDiagnostics(long _nativeRef);

		@Override
		public ArrayList<DiagnosticDescription> getAllDiagnostics()
		{
			// The list comes straight from native code; DiagnosticsActivity calls isEmpty on it
			// and iterates it, so it relies on getting a non-null list.
			assert !this.destroyed.get() : "trying to use a destroyed object";
			return native_getAllDiagnostics(this.nativeRef);
		}
		private native ArrayList<DiagnosticDescription> native_getAllDiagnostics(long _nativeRef);

		@Override
		public ArrayList<DiagnosticDescription> getDataDiagnostics()
		{
			assert !this.destroyed.get() : "trying to use a destroyed object";
			return native_getDataDiagnostics(this.nativeRef);
		}
		private native ArrayList<DiagnosticDescription> native_getDataDiagnostics(long _nativeRef);
		@Override
		public ArrayList<DiagnosticDescription> getMalfunctions()
		{
			assert !this.destroyed.get() : "trying to use a destroyed object";
			return native_getMalfunctions(this.nativeRef);
		}
		private native ArrayList<DiagnosticDescription> native_getMalfunctions(long _nativeRef);

		@Override
		public String getNumEventsString()
		{
			assert !this.destroyed.get() : "trying to use a destroyed object";
			return native_getNumEventsString(this.nativeRef);
		}
		private native String native_getNumEventsString(long _nativeRef);

		@Override
		public void testDiag()
		{
			assert !this.destroyed.get() : "trying to use a destroyed object";
			native_testDiag(this.nativeRef);
		}
		private native void native_testDiag(long _nativeRef);

		@Override
		public void registerChangesObserver(IDiagnosticsChangesObserverViewModel observer)
		{
			assert !this.destroyed.get() : "trying to use a destroyed object";
			// Pairs with unregisterChangesObserver, which takes the same observer object to
			// remove.
			native_registerChangesObserver(this.nativeRef, observer);
		}
		private native void native_registerChangesObserver(long _nativeRef, IDiagnosticsChangesObserverViewModel observer);

		@Override
		public void registerObserver(ICurrentDiagnosticsObserverViewModel observer)
		{
			assert !this.destroyed.get() : "trying to use a destroyed object";
			native_registerObserver(this.nativeRef, observer);
		}
		private native void native_registerObserver(long _nativeRef, ICurrentDiagnosticsObserverViewModel observer);

		@Override
		public void unregisterChangesObserver(IDiagnosticsChangesObserverViewModel observer)
		{
			assert !this.destroyed.get() : "trying to use a destroyed object";
			native_unregisterChangesObserver(this.nativeRef, observer);
		}
		private native void native_unregisterChangesObserver(long _nativeRef, IDiagnosticsChangesObserverViewModel observer);

		@Override
		public void unregisterObserver(ICurrentDiagnosticsObserverViewModel observer)
		{
			assert !this.destroyed.get() : "trying to use a destroyed object";
			native_unregisterObserver(this.nativeRef, observer);
		}
		private native void native_unregisterObserver(long _nativeRef, ICurrentDiagnosticsObserverViewModel observer);
	}
}
