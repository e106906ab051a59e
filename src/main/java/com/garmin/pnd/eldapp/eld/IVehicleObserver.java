package com.garmin.pnd.eldapp.eld;

/*
 * iOS and Android visible vehicle interface
 * for prompting user to assent to a new vehicle assignment.
 *
 */
public abstract class IVehicleObserver {
  /*
  * Show the vehicle assignment approval
  * interface and stash its dismissal handler.
  *
  * @return void
  */
  public abstract void confirmVehicle(long trailerIdx, String trailer, String vehicle);

  /*
  * Hide the vehicle assignment approval
  * interface and release its dismissal handler.
  *
  * @return void
  */
  public abstract void dismissVehicleConfirmation();

  /*
  * Notifies the interested part of
  * a new vehicle and then prepare resources
  * for vehicle confirmation dialog.
  *
  * @return void
  */
  public abstract void onNewVehicle();
}
