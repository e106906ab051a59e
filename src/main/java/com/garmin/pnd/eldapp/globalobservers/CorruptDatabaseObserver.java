/*
 * Turns corrupt-database callbacks into an on-screen popup. Register creates the listener bound to
 * this observer, showNotification starts the popup activity with the given title and description,
 * and Unregister drops the listener reference.
 */
package com.garmin.pnd.eldapp.globalobservers;

import android.content.Intent;

import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.PopupActivity;
import com.garmin.pnd.eldapp.hos.ICorruptDatabaseListener;
import com.garmin.pnd.eldapp.hos.ICorruptDatabaseObserver;

public class CorruptDatabaseObserver extends ICorruptDatabaseObserver implements IGlobalObserver {

    private ICorruptDatabaseListener mListener;

    @Override
    public void showNotification(String aTitle, String aDescription) {

        // When the app is in the background the call does nothing, so the message is neither
        // queued nor shown as a system notification.
        if(ELDApplication.getInstance().isAppInForeground())
        {
            Intent intent = new Intent(ELDApplication.getInstance().getApplicationContext(), PopupActivity.class);
            intent.putExtra("title", aTitle);
            intent.putExtra("description", aDescription);
            // This flag needed when starting activity outside an Activity class
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ELDApplication.getInstance().startActivity(intent);
        }
    }

    @Override
    public void Register() {
        mListener = ICorruptDatabaseListener.create(this);
    }

    @Override
    public void Unregister() {
        mListener = null;
    }


}
