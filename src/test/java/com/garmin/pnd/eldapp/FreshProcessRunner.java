package com.garmin.pnd.eldapp;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Robolectric keeps one class loader for many tests, so the app's static state would outlive a
 * test; on a device each start of the app is a new process. This runner gives every test its own
 * class loader, that is a new process.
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
}
