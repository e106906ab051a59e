package com.garmin.pnd.eldapp;

import com.garmin.pnd.eldapp.eld.IMotionListener;

// Base activity that checks for the in-motion lockout whenever it resumes.
public abstract class LockOutBaseActivity extends EldBaseActivity {

     /**
      * Runs after the base resume, so every subclass re-checks the in-motion lockout when it
      * returns.
      */
     @Override
     public void onResume() {
          super.onResume();
          IMotionListener.getInstance().checkForInMotionLockout();
     }
}
