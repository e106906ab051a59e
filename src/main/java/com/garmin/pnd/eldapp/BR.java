/*
 * Declares two integer constants, numbered from zero upward.
 */
package com.garmin.pnd.eldapp;

public class BR {
  public static final int _all = 0;
  public static final int vm = 1;
}
