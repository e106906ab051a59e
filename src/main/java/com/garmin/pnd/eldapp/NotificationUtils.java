package com.garmin.pnd.eldapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

/** A class to help with the creation of Notification Channels for Android 8+ devices */
public class NotificationUtils extends ContextWrapper
{
    /**
     * The system keeps channels by ID. Changing an ID creates a new channel and leaves the old one
     * in the user's settings.
     */
    public static final String INFORMATIONAL_CHANNEL_ID = "com.garmin.pnd.eldapp.ntfctns.show_info";
    // String ID used as the Notification Channel for notifications that require user input
    public static final String USER_INPUT_REQD_CHANNEL_ID = "com.garmin.pnd.eldapp.ntfctns.need_input";
    private static final String CHANNEL_BASE = "com.garmin.pnd.eldapp.ntfctns";        // Base channel ID string

    // The notification manager for this class
    private NotificationManager mManager;

    /**
     * Constructor for the notification utilities class.
     *
     * @param aBase Base context
     */
    public NotificationUtils(Context aBase)
    {
        super(aBase);
        createChannels();
    }

    /** Create any necessary notification channels. Notification creation requires channels for SDK versions Oreo/26 and later. */
    private void createChannels()
    {
        // Notification channels are only needed for API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // The manager is only needed on API 26 and above, where channels exist.
            NotificationManager manager = getManager();

            // Create the channel for notifications that require user input
            NotificationChannel inputRequired = new NotificationChannel(USER_INPUT_REQD_CHANNEL_ID,
                    getString(R.string.STR_NOTIFICATIONS_USER_INPUT_REQUIRED),
                    NotificationManager.IMPORTANCE_HIGH);

            // Create the informational channel
            NotificationChannel informational = new NotificationChannel(INFORMATIONAL_CHANNEL_ID,
                    getString(R.string.STR_NOTIFICATIONS_INFORMATIONAL),
                    NotificationManager.IMPORTANCE_DEFAULT);

            manager.createNotificationChannel(inputRequired);
            manager.createNotificationChannel(informational);
        }
    }

    /**
     * Get an instance of the NotificationManager service
     *
     * @return The system NotificationManager
     */
    private NotificationManager getManager()
    {
        // The service is looked up lazily and cached for later calls.
        if (null == mManager)
        {
            mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }

        return mManager;
    }
}
