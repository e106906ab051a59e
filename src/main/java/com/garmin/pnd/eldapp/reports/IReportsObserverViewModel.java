package com.garmin.pnd.eldapp.reports;

/**
 * Registered through IReportsViewModel.registerObserver; pass the same instance to
 * unregisterObserver to detach it.
 */
public abstract class IReportsObserverViewModel
{

  public IReportsObserverViewModel()
  {
  }

  /**
   * Method that can be used to grey out the save button.
   * @param enabled True to enable the save button.
   */
  public abstract void enableSave(boolean enabled);

  /**
   * Send a display message to the UI to be shown as a pop up.
   * @param messageText The text to be displayed
   */
  public abstract void displayPopupNotification(String messageText);

  /**
   * Send a display message to the UI to be shown as the send status.
   */
  public abstract void displaySendStatus(String messageText);
}
