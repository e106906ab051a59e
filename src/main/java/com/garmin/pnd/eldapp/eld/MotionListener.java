package com.garmin.pnd.eldapp.eld;

import com.garmin.pnd.eldapp.accounts.CurrentDriverViewModel;
import com.garmin.pnd.eldapp.accounts.ICurrentDriverViewModel;
import com.garmin.pnd.eldapp.localization.TextHandle;

/**
 * The in-motion lockout: while the adapter reports the vehicle moving, the observer shows the
 * lockout page (one page id per time the vehicle starts moving), and dismisses it once the
 * vehicle stops or the adapter goes.
 */
public class MotionListener extends IMotionListener {
  private static final MotionListener sInstance = new MotionListener();
  private IMotionObserver mObserver;
  private boolean mLockedOut;
  private boolean mDriver;
  private byte mPage;

  static IMotionListener instance() {
    return sInstance;
  }

  private void push(boolean newPage) {
    boolean driver = ICurrentDriverViewModel.create().isDriverLoggedOn(CurrentDriverViewModel.currentDriver());
    IMotionObserver observer;
    byte page;
    synchronized (this) {
      if (newPage) {
        if (mLockedOut) {
          return;
        }
        mPage++;
      }
      mLockedOut = true;
      mDriver = driver;
      observer = mObserver;
      page = mPage;
    }
    if (observer != null) {
      observer.pushInMotionPage(driver, page);
    }
  }

  /**
   * A screen that comes to the front while the vehicle moves gets the lockout page over it.
   */
  @Override
  public void checkForInMotionLockout() {
    if (Adapter.instance().isInMotion()) {
      push(!mLockedOut);
    }
  }

  @Override
  public String getNotificationMessage() {
    return TextHandle.text(mDriver ? "VEHICLE_IN_MOTION" : "VEHICLE_MOVING_NO_DRIVER");
  }

  @Override
  public void handleMotionStatus() {
    boolean moving = Adapter.instance().isInMotion();
    if (moving && !mLockedOut) {
      push(true);
    } else if (!moving && mLockedOut) {
      IMotionObserver observer;
      byte page;
      synchronized (this) {
        mLockedOut = false;
        observer = mObserver;
        page = mPage;
      }
      if (observer != null) {
        observer.popInMotionPage(page);
      }
    }
  }

  @Override
  public synchronized void removeObserver() {
    mObserver = null;
  }

  @Override
  public synchronized void setObserver(IMotionObserver new_observer) {
    mObserver = new_observer;
  }
}
