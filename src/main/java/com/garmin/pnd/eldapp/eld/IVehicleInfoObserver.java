package com.garmin.pnd.eldapp.eld;

/*
 * iOS and Android visible vehicle interface
 * for presenting vehicle information
 *
 */
public abstract class IVehicleInfoObserver {
  /** Shows the given vehicle information */
  public abstract void updateVehicleInfo(String company, int vehicle_id, int attributes, byte summary);
}
