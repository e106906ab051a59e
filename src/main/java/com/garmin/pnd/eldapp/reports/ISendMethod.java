package com.garmin.pnd.eldapp.reports;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Describes one way of sending a report. Instances come from getAll or get and are backed by
 * native objects.
 */
public abstract class ISendMethod {

  /*
   * Characteristics of a send method.
   */
  public ISendMethod() {}

  public abstract SendType type();

  public abstract String title();

  public abstract String instructions();

  /*
   * Retrieve all sending methods.
   * @return The sending methods.
   */
  public static ArrayList<ISendMethod> getAll() {
    return ISendMethod.CppProxy.getAll();
  }

  /*
   * Retrieve a sending method by its type.
   * @param whichMethod The type of the method desired.
   * @return The sending method for the type specified.
   */
  public static ISendMethod get(SendType whichMethod) {
    return ISendMethod.CppProxy.get(whichMethod);
  }

  /*
   * Generate and submit a report, given some configuration info.
   * @param Configuration details for creating a report.
   * @return A response on the status of sending the report.
   */
  public abstract SubmitResponse generateAndSubmitReport(ReportConfig config);

  /*
   * Submit a report, given some configuration info.
   * @param Configuration details for creating a report.
   * @param Annotation for the report.
   * @return A response on the status of sending the report.
   */
  public abstract SubmitResponse submitReport(ReportConfig config, String annotation);

  /**
   * Native handle wrapper; the constructor is private and a zero nativeRef is rejected.
   */
  public static final class CppProxy extends ISendMethod {
        private final long nativeRef;
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef)
    {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);
    /**
     * getAndSet limits nativeDestroy to one call across an explicit destroy and finalize.
     */
    public void _djinni_private_destroy()
    {
      if (!this.destroyed.getAndSet(true))
        nativeDestroy(this.nativeRef);
    }
    @Override
    public void finalize() throws java.lang.Throwable
    {
      _djinni_private_destroy();
      super.finalize();
    }

    /**
     * type, title and instructions are read from the native object on each call; nothing is cached
     * in Java.
     */
    @Override
    public SendType type() {
      return native_type(this.nativeRef);
    }
    private native SendType native_type(long _nativeRef);

    @Override
    public String title() {
      return native_title(this.nativeRef);
    }
    private native String native_title(long _nativeRef);

    @Override
    public String instructions() {
      return native_instructions(this.nativeRef);
    }
    private native String native_instructions(long _nativeRef);

    public static ArrayList<ISendMethod> getAll() { return SendMethod.all(); }

    public static ISendMethod get(SendType whichMethod) { return SendMethod.method(whichMethod); }

    @Override
    public SubmitResponse generateAndSubmitReport(ReportConfig config) {
      return native_generateAndSubmitReport(this.nativeRef, config);
    }
    private native SubmitResponse native_generateAndSubmitReport(long _nativeRef, ReportConfig config);

    /**
     * Unlike generateAndSubmitReport, this takes the annotation as a separate argument.
     */
    @Override
    public SubmitResponse submitReport(ReportConfig config, String annotation) {
      return native_submitReport(this.nativeRef, config, annotation);
    }
    private native SubmitResponse native_submitReport(long _nativeRef, ReportConfig config, String annotation);
  }
         
}
