package com.garmin.pnd.eldapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.pnd.eldapp.hos.IExtDataSource;
import com.garmin.pnd.eldapp.setup.ISetupViewModel;
import com.garmin.pnd.eldapp.setup.TermsOfUseActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The LaunchActivity is the first activity we show to the user.
 * It shows a splash screen while the backend initializes.
 */
public class LaunchActivity extends AppCompatActivity
{
    // This is the minimum time in ms the app should display the splash screen.
    private static final long WAIT_TIME_IN_MS = 1000;
    private static long mStartTime;
    private String mNotificationLaunch;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Check to see if we were launched via a notification.  If so, the extras will hold which notification we
        // clicked so we can route to the proper newActivity from the MainActivity when we finish starting up.
        mNotificationLaunch = getIntent().getStringExtra("NotificationTrigger");

        mStartTime = System.currentTimeMillis();

        // Backend launch runs off the main thread so the splash stays responsive. Completion is
        // posted back to the main looper.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                ELDApplication.getInstance().launch();

                new Handler(Looper.getMainLooper()).post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        launchComplete();
                    }
                });
            }
        }).start();
    }

    private void launchComplete()
    {
        // Keeps the splash up for at least WAIT_TIME_IN_MS. A 300 ms launch waits 700 ms more, and
        // a 1500 ms launch leaves at once.
        final long elapsed = System.currentTimeMillis() - mStartTime;
        long leftToShow = 0;
        if (elapsed > WAIT_TIME_IN_MS)
        {
            leftToShow = 0;
        }
        else
        {
            leftToShow = WAIT_TIME_IN_MS - elapsed;
        }

        // TimerTask runs on the Timer's own thread, so leaveLauncher is called off the main
        // thread.
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                leaveLauncher();
                timer.cancel();
            }
        };
        timer.schedule(timerTask, leftToShow);
    }

    /**
     * We use this function to exit the launcher and go to the rest of the app.
     */
    private void leaveLauncher()
    {
        Intent intent = null;

        // The first-setup path goes to terms of use without forwarding the notification trigger or
        // starting Bluetooth services.
        if (ISetupViewModel.isFirstSetup())
        {
            intent = new Intent(this, TermsOfUseActivity.class);
        }
        else
        {
            intent = new Intent(this, MainActivity.class);
            if (mNotificationLaunch != null)
            {
                intent.putExtra("NotificationTrigger", mNotificationLaunch);
            }
            ELDApplication.startBluetoothServices();
        }

        if (ELDApplication.isRunningOnGarminDevice())
        {
            IExtDataSource.create().setRunningOnDezl(true);
        }

        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back never returns to it.
        this.finish();
    }
}
