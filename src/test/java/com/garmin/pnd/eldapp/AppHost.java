package com.garmin.pnd.eldapp;

import android.app.Activity;
import android.content.Intent;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Android's part in a test: starts the app from its launcher and follows the activities the app
 * itself starts.
 */
public final class AppHost {
    private AppHost() {
    }

    /**
     * Runs the process start (content providers, then the launcher activity) and follows the
     * screens the app opens until one stays; returns that screen.
     */
    public static Activity start() {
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

    private static Intent waitForNextStarted(Activity activity) {
        for (int i = 0; i < 60; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                return next;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }
}
