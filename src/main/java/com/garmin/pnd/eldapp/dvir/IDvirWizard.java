/*
 * Abstract API for a multi-page inspection report wizard whose state lives in native code. Callers
 * get the instance from getInstance and move between pages with handleNext and handlePrevious.
 * They record item selections and page descriptions, and set the odometer, location and
 * certification. They then read report fields, inspection items and summary items, check a
 * signature, and generate or save the report. An observer is attached with setObserver and
 * detached by removeObserver, which takes no argument. The nested CppProxy forwards each call
 * through JNI with its native handle.
 */
package com.garmin.pnd.eldapp.dvir;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IDvirWizard {
	/**
	 * Only the boolean outcome reaches Java; the rule that decides whether a signature passes is
	 * kept in native code.
	 */
	public abstract boolean checkSignature(String signature);
	/**
	 * generatePdfReport and saveToExternal report success only as a boolean, which callers need to
	 * check.
	 */
	public abstract boolean generatePdfReport();
	public abstract boolean getCertified();
	public abstract ArrayList<InspectionInfo> getInspectionItemList();
	public abstract ArrayList<SummaryItem> getSummaryList();
	public abstract void removeObserver();
	public abstract boolean saveToExternal();
	public abstract void setCertified(boolean value);
	/**
	 * page and inspectionItemId are Java bytes, so only -128 to 127 can be passed; an int above
	 * 127 cast to byte becomes negative.
	 */
	public abstract void setDescription(byte page, String description);
	public abstract void setSelection(byte inspectionItemId, boolean value);
	public abstract void setObserver(IDvirWizardObserver observer);
    /**
     * These navigation calls take no page argument and the proxy keeps no page field, so the
     * current page is tracked on the native side.
     */
    public abstract void handleNext();
    public abstract void handlePrevious();
    public abstract String getOdometer();
    /**
     * Odometer and location travel as plain strings; nothing in Java parses or validates them
     * before forwarding.
     */
    public abstract void setOdometer(String odometer);
    public abstract String getPreviousString();
    public abstract String getInspectionLocation();
    public abstract void setInspectionLocation(String inspectionLocation);
    public abstract String getMotorCarrier();
    public abstract String getMotorCarrierId();
    public abstract String getAddress();
    public abstract String getStreamingPath();
    public abstract String getReportDate();
    public abstract String getReportTime();
    /**
     * Java holds no wizard state, so a reset needs only this one native call.
     */
    public abstract void resetWizard();
    public abstract String getListLabel();
    public abstract String getNumberLabel();
    public abstract String getNumber();
    public abstract String getReportAuthor();

    /**
     * Returns whatever DvirWizard.instance() provides; it is named getInstance, unlike create in
     * the diagnostics API.
     */
    public static IDvirWizard getInstance() { return DvirWizard.instance(); }

    /**
     * Holds only the native handle and a destroyed flag; every override asserts the flag is clear
     * and passes the handle as the first native argument.
     */
    private static final class CppProxy extends IDvirWizard
	{
		private final long nativeRef;
		private final AtomicBoolean destroyed = new AtomicBoolean(false);

		private CppProxy(long nativeRef)
		{
			// A zero handle is rejected here, so every forwarded call carries a nonzero handle.
			if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
			this.nativeRef = nativeRef;
		}

		private native void nativeDestroy(long nativeRef);
		public void destroy()
		{
			// Atomic getAndSet means repeated or concurrent calls, including the one from
			// finalize, release the native object at most once.
			boolean destroyed = this.destroyed.getAndSet(true);
			if (!destroyed) nativeDestroy(this.nativeRef);
		}
		protected void finalize() throws java.lang.Throwable
		{
			// Frees the native side at garbage collection if destroy was never called; an earlier
			// explicit destroy turns this call into a no-op.
			destroy();
			super.finalize();
		}

		@Override
		public boolean checkSignature(String signature)
		{
			// The signature string is forwarded unchanged, null included, and the verdict comes
			// back as a boolean.
			assert !this.destroyed.get() : "trying to use a destroyed object";
			return native_checkSignature(this.nativeRef, signature);
		}
		private native boolean native_checkSignature(long _nativeRef, String signature);

		@Override
		public boolean generatePdfReport()
		{
			assert !this.destroyed.get() : "trying to use a destroyed object";
			return native_generatePdfReport(this.nativeRef);
		}
		private native boolean native_generatePdfReport(long _nativeRef);

		@Override
		public boolean getCertified()
		{
			assert !this.destroyed.get() : "trying to use a destroyed object";
			return native_getCertified(this.nativeRef);
		}
		private native boolean native_getCertified(long _nativeRef);

		@Override
		public ArrayList<InspectionInfo> getInspectionItemList()
		{
			assert !this.destroyed.get() : "trying to use a destroyed object";
			// Each call crosses into native code; the Java side caches nothing between calls.
			return native_getInspectionItemList(this.nativeRef);
		}
		private native ArrayList<InspectionInfo> native_getInspectionItemList(long _nativeRef);

		@Override
		public ArrayList<SummaryItem> getSummaryList()
		{
			assert !this.destroyed.get() : "trying to use a destroyed object";
			return native_getSummaryList(this.nativeRef);
		}
		private native ArrayList<SummaryItem> native_getSummaryList(long _nativeRef);

		@Override
		public void removeObserver()
		{
			assert !this.destroyed.get() : "trying to use a destroyed object";
			// Unlike the diagnostics unregister calls, no observer object is passed here.
			native_removeObserver(this.nativeRef);
		}
		private native void native_removeObserver(long _nativeRef);

		@Override
		public boolean saveToExternal()
		{
			assert !this.destroyed.get() : "trying to use a destroyed object";
			return native_saveToExternal(this.nativeRef);
		}
		private native boolean native_saveToExternal(long _nativeRef);

		@Override
		public void setCertified(boolean value)
		{
			assert !this.destroyed.get() : "trying to use a destroyed object";
			native_setCertified(this.nativeRef, value);
		}
		private native void native_setCertified(long _nativeRef, boolean value);

		@Override
		public void setDescription(byte page, String description)
		{
			assert !this.destroyed.get() : "trying to use a destroyed object";
			// The byte page and the description are handed to native code without any conversion
			// on the Java side.
			native_setDescription(this.nativeRef, page, description);
		}
		private native void native_setDescription(long _nativeRef, byte page, String description);

		@Override
		public void setSelection(byte inspectionItemId, boolean value)
		{
			assert !this.destroyed.get() : "trying to use a destroyed object";
			// inspectionItemId goes through as a signed byte, together with the selection flag.
			native_setSelection(this.nativeRef, inspectionItemId, value);
		}
		private native void native_setSelection(long _nativeRef, byte inspectionItemId, boolean value);

		@Override
		public void setObserver(IDvirWizardObserver observer)
		{
			assert !this.destroyed.get() : "trying to use a destroyed object";
			native_setObserver(this.nativeRef, observer);
		}
		private native void native_setObserver(long _nativeRef, IDvirWizardObserver observer);
        @Override
        public void handleNext()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Moves forward on the native side; this method returns nothing, so Java learns
            // nothing from the call itself.
            native_handleNext(this.nativeRef);
        }

        private native void native_handleNext(long _nativeRef);

        @Override
        public void handlePrevious()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Counterpart to handleNext with the same guard and no page argument.
            native_handlePrevious(this.nativeRef);
        }

        private native void native_handlePrevious(long _nativeRef);

        @Override
        public String getOdometer()
        {
			assert !this.destroyed.get() : "trying to use a destroyed object";
			// The odometer comes back as a string, so its formatting is decided by native code.
			return native_getOdometer(this.nativeRef);
        }
        private native String native_getOdometer(long _nativeRef);

        @Override
        public void setOdometer(String odometer)
        {
			assert !this.destroyed.get() : "trying to use a destroyed object";
			// The value is passed on as given; empty or null strings are not filtered here.
			native_setOdometer(this.nativeRef, odometer);
        }
        private native void native_setOdometer(long _nativeRef, String odometer);

        @Override
        public String getPreviousString()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getPreviousString(this.nativeRef);
        }
        private native String native_getPreviousString(long _nativeRef);

        @Override
        public String getInspectionLocation()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getInspectionLocation(this.nativeRef);
        }
        private native String native_getInspectionLocation(long _nativeRef);

        @Override
        public void setInspectionLocation(String inspectionLocation)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Stored by native code; getInspectionLocation reads it back through another native
            // call.
            native_setInspectionLocation(this.nativeRef, inspectionLocation);
        }
        private native void native_setInspectionLocation(long _nativeRef, String inspectionLocation);

        @Override
        public String getMotorCarrier()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getMotorCarrier(this.nativeRef);
        }
        private native String native_getMotorCarrier(long _nativeRef);

        @Override
        public String getMotorCarrierId()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getMotorCarrierId(this.nativeRef);
        }
        private native String native_getMotorCarrierId(long _nativeRef);

        @Override
        public String getAddress()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getAddress(this.nativeRef);
        }
        private native String native_getAddress(long _nativeRef);

        @Override
        public String getStreamingPath()
        {
            // The path string is produced entirely by native code and returned without change.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getStreamingPath(this.nativeRef);
        }
        private native String native_getStreamingPath(long _nativeRef);

        @Override
        public String getReportDate()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getReportDate(this.nativeRef);
        }
        private native String native_getReportDate(long _nativeRef);

        @Override
        public String getReportTime()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getReportTime(this.nativeRef);
        }
        private native String native_getReportTime(long _nativeRef);

        @Override
        public void resetWizard()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Same guard and forward pattern; any clearing of pages, selections or fields happens
            // natively.
            native_resetWizard(this.nativeRef);
        }
        private native void native_resetWizard(long _nativeRef);

        @Override
        public String getListLabel()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getListLabel(this.nativeRef);
        }
        private native String native_getListLabel(long _nativeRef);

        @Override
        public String getNumberLabel()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returned as-is from native code; the proxy holds no copy of it.
            return native_getNumberLabel(this.nativeRef);

        }
        private native String native_getNumberLabel(long _nativeRef);

        @Override
        public String getNumber()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getNumber(this.nativeRef);

        }
        private native String native_getNumber(long _nativeRef);

        @Override
        public String getReportAuthor()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Last forwarding method; like all the others, it does no work beyond the guard and
            // the native call.
            return native_getReportAuthor(this.nativeRef);
        }
        private native String native_getReportAuthor(long _nativeRef);
    }
}
