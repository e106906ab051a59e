package com.garmin.pnd.eldapp.eld;

/*
 * Interface for sending stop/start connection commands
 *
 */
public abstract class IResponseObserver {
  /*
   * Called when we receive a message telling the adapter
   * to establish a connection.
   *
   */
  public abstract void startConnection();

  /*
   * Called when we receive a message telling the adapter
   * to clear its connection and shut down.
   *
   */
  public abstract void stopConnection();
}
