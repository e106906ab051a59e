package com.garmin.pnd.eldapp;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IInterface;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Android's part in a test: starts the app from its launcher and follows the activities the app
 * itself starts.
 */
public final class AppHost {
    private static final Map<String, ServiceController<? extends Service>> sServices = new HashMap<>();
    private static Application sServicesApplication;

    private AppHost() {
    }

    /**
     * Runs the process start (content providers, then the launcher activity) and follows the
     * screens the app opens until one stays; returns that screen.
     */
    public static Activity start() {
        serveBindings();
        Robolectric.setupContentProvider(InitializationProvider.class, "com.garmin.pnd.eldapp.androidx-startup");
        return follow(Robolectric.buildActivity(LaunchActivity.class).setup().get());
    }

    /**
     * Lets the app run (the main looper and its own threads) and opens each activity it starts,
     * as Android would, until none is started; returns the last one opened.
     */
    public static Activity follow(Activity activity) {
        Activity current = activity;
        for (int step = 0; step < 20; step++) {
            Intent next = waitForNextStarted(current);
            if (next == null) {
                return current;
            }
            current = open(next);
        }
        return current;
    }

    /**
     * Opens the activity the intent names, through its whole start (create, start, resume).
     */
    public static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the activity of that class the screen started.
     */
    public static <T extends Activity> T next(Activity screen, Class<T> type) {
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Intent intent = shadowOf(screen).getNextStartedActivity(); intent != null; intent = shadowOf(screen).getNextStartedActivity()) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    T next = type.cast(open(intent));
                    idle();
                    return next;
                }
            }
            pause(20);
        }
        throw new AssertionError(screen + " started no " + type.getName());
    }

    /**
     * Lets the main looper and the app's worker threads run.
     */
    public static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause(20);
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static Intent waitForNextStarted(Activity activity) {
        for (int i = 0; i < 60; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                return next;
            }
            pause(50);
        }
        return null;
    }

    /**
     * Lets the app bind to its own services as Android would: the service is created when the
     * app's connection is told of it (the one instance the app's starts reach too) and hands over
     * the binder its onBind returns.
     */
    private static void serveBindings() {
        Application application = RuntimeEnvironment.getApplication();
        try {
            for (ServiceInfo info : application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_SERVICES).services) {
                Intent intent = new Intent().setClassName(application, info.name);
                shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), new Binder() {
                    @Override
                    public IInterface queryLocalInterface(String descriptor) {
                        return service(intent).get().onBind(intent).queryLocalInterface(descriptor);
                    }
                });
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The service the intent names, created if it is not running.
     */
    @SuppressWarnings("unchecked")
    private static ServiceController<? extends Service> service(Intent intent) {
        Application application = RuntimeEnvironment.getApplication();
        if (application != sServicesApplication) {
            sServices.clear();
            sServicesApplication = application;
        }
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> service = sServices.get(name);
        if (service == null) {
            try {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            sServices.put(name, service);
        }
        return service;
    }

    /**
     * Runs the services the app started (created once, then each start delivered; Robolectric
     * reports a bind as a start too) and destroys those it stopped or that stopped themselves
     * once the app holds no binding (it binds one service), as Android would.
     */
    private static void runServices() {
        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent intent = shadow.getNextStartedService(); intent != null; intent = shadow.getNextStartedService()) {
            service(intent).withIntent(intent).startCommand(0, 0);
        }
        for (Intent intent = shadow.getNextStoppedService(); intent != null; intent = shadow.getNextStoppedService()) {
            ServiceController<? extends Service> service = sServices.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        for (Iterator<ServiceController<? extends Service>> i = sServices.values().iterator(); i.hasNext(); ) {
            ServiceController<? extends Service> service = i.next();
            if (shadowOf(service.get()).isStoppedBySelf() && shadow.getBoundServiceConnections().isEmpty()) {
                i.remove();
                service.destroy();
            }
        }
    }

    /**
     * Destroys every service still running, so that the next test starts without them.
     */
    public static void stopServices() {
        runServices();
        for (ServiceController<? extends Service> service : sServices.values()) {
            service.destroy();
        }
        sServices.clear();
    }

    /**
     * Lets the app run (main looper, its own threads, its services) until the condition holds;
     * fails after thirty seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            runServices();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            pause(50);
        }
        throw new AssertionError("The app did not get there in time");
    }
}
