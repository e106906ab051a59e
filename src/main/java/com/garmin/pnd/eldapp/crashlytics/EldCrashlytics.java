/*
 * Forwards the ICrashlytics callbacks to the Crashlytics and Answers SDKs. The property setters
 * map one to one onto Crashlytics keys. The event reports build a CustomEvent from a name plus
 * optional string and numeric attribute maps, then log it through Answers. An adapter shutdown
 * becomes a non-fatal exception with a rewritten top frame.
 */
package com.garmin.pnd.eldapp.crashlytics;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Java implementation of the crashlytics interface. Allows reporting of events from native code.
 */
public class EldCrashlytics extends ICrashlytics {
    /**
     * Records a caught exception with Crashlytics; the app's error paths call it directly.
     */
    public static void logException(Throwable throwable) {
        Crashlytics.logException(throwable);
    }

    @Override
    public void setBoolValue(String name, boolean value){
        Crashlytics.setBool(name, value);
    }

    @Override
    public void setFloatValue(String name, float value){
        Crashlytics.setFloat(name, value);
    }

    @Override
    public void setIntValue(String name, int value){
        Crashlytics.setInt(name, value);
    }

    @Override
    public void setStringValue(String name, String value){
        Crashlytics.setString(name, value);
    }

    @Override
    public void reportEvent(String eventName){
        Answers.getInstance().logCustom(new CustomEvent(eventName));
    }

    @Override
    public void reportEventNamedAttr(String eventName, HashMap<String,String> namedAttr){
        CustomEvent event = new CustomEvent(eventName);
        // An empty map sends the event with its name only; a null map throws a
        // NullPointerException before anything is logged.
        for (Map.Entry<String,String> pair : namedAttr.entrySet()){
            event.putCustomAttribute(pair.getKey(), pair.getValue());
        }

        Answers.getInstance().logCustom(event);
    }

    @Override
    public void reportEventValueAttr(String eventName, HashMap<String,Double> valAttr){
        CustomEvent event = new CustomEvent(eventName);
        for (Map.Entry<String,Double> pair : valAttr.entrySet()){
            event.putCustomAttribute(pair.getKey(), pair.getValue());
        }

        Answers.getInstance().logCustom(event);
    }

    @Override
    public void reportEventMultiAttr(String eventName, HashMap<String,String> namedAttr, HashMap<String, Double> valAttr){
        CustomEvent event = new CustomEvent(eventName);
        for (Map.Entry<String,String> pair : namedAttr.entrySet()){
            event.putCustomAttribute(pair.getKey(), pair.getValue());
        }
        // String attributes are added before numeric ones, both onto the same event.
        for (Map.Entry<String,Double> pair : valAttr.entrySet()){
            event.putCustomAttribute(pair.getKey(), pair.getValue());
        }

        Answers.getInstance().logCustom(event);
    }

    @Override
    public void reportAdapterShutdown(String adapterName, String errorMessage) {
        String message = "Bucket ID: " + adapterName;
        Exception ex = new Exception(message);

        // Replace the top frame so reports are grouped by adapter id
        StackTraceElement[] bt = ex.getStackTrace();
        bt[0] = new StackTraceElement(message, "", "Adapter Shutdown", 0);
        ex.setStackTrace(bt);

        // The log line is written before the exception is recorded, so it can accompany that
        // non-fatal report.
        Crashlytics.log(Log.ERROR,"Shutdown: ", message + " Data: " + errorMessage);
        Crashlytics.logException(ex);
    }
}
