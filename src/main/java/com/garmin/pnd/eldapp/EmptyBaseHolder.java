/*
 * Abstract class with no members; it can only be subclassed, never instantiated.
 */
package com.garmin.pnd.eldapp;

public abstract class EmptyBaseHolder {
}
