package com.garmin.pnd.eldapp.eld;

/**
 * Enum of available user-settable values, some with domain logic
 * 
 */
public enum StoredSettings {
  /**
   * COUNT is last, so its ordinal, 3, equals the number of settings above it; new settings belong
   * above COUNT.
   */
  INSPECTION_DIALOG_SEEN_SETTING,
  YARD_MOVES_EXEMPTION_SETTING,
  YARD_MOVES_EXEMPTION_MESSAGE_SEEN_SETTING,
  COUNT
}
