package com.garmin.pnd.eldapp.eld;

/**
 * Receives yard moves suggestions keyed by 1-byte indexes.
 * 
 */
public abstract class IYardMovesSuggestionObserver {
  /**
   * Requests that the current UI presentation
   * include the given text content for its given suggestion id.
   * @param suggestion_id an index in a multi-valued list presented to users
   * @param suggestion_text a message
   */
  public abstract void suggest(byte suggestion_id, String suggestion_text);

  /**
   * Requests that the current UI presentation
   * remove its displayed message(s).
   */
  public abstract void withdrawAll();
}
