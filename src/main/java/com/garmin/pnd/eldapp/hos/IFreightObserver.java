package com.garmin.pnd.eldapp.hos;

/**
 * C++ definition for the freight/trailer UI class that watches for changes that affect GUI elements.
 */
public abstract class IFreightObserver {

  /**
   * This class has no native proxy, so subclasses are Java code registered through
   * IFreightViewModel.addObserver.
   */
  public abstract void disableAdd();

  public abstract void enableAdd();

  public abstract void refreshFreight();
}
