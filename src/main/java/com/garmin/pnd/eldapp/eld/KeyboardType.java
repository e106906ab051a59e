package com.garmin.pnd.eldapp.eld;

/**
 * Ordinals follow declaration order, so reordering changes each ordinal() value.
 */
public enum KeyboardType {
  ALPHA,  // Keyboard type for Alphabets
  ALPHANUMERIC,  // Keyboard type for Alphabets and Numbers
  NUMERIC,  // Keyboard type for Numbers only
  ALL,  // The complete keyboard 
}
