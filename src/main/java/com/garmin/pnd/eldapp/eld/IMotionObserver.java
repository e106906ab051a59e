package com.garmin.pnd.eldapp.eld;

/*
 * iOS and Android observer for the Motion Listener API
 * 
 */
public abstract class IMotionObserver {
  /*
   * Shows the in motion alert on the currently presented page
   *
   */
  public abstract void pushInMotionPage(boolean isLockedOut, byte inMotionPage);

  /*
   * Dismisses the in motion alert
   *
   */
  public abstract void popInMotionPage(byte inMotionPage);
}
