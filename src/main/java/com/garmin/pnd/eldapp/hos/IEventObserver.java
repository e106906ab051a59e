package com.garmin.pnd.eldapp.hos;

/**
 * C++ definition for an interface for the events we might need to communicate to the Android UI.
 */
public abstract class IEventObserver {
  /**
   * This class has no native proxy, so subclasses are Java code registered through
   * IEventListener.addObserver.
   */
  public abstract void updateCertifyLogsIcon();

  public abstract void updateDutyStatusList();

}
