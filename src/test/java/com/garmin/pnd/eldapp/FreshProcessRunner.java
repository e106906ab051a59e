package com.garmin.pnd.eldapp;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Robolectric keeps one class loader for many tests, so the app's static state would outlive a
 * test; on a device each start of the app is a new process. This runner gives every test its own
 * class loader, that is a new process. The device's time zone is one where it is about noon when
 * the test starts, so that the hours a test lays out before now fall on today's log, whenever it
 * runs.
 */
public class FreshProcessRunner extends RobolectricTestRunner {
    private static final AtomicInteger sProcess = new AtomicInteger();

    public FreshProcessRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("process." + sProcess.incrementAndGet())
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
