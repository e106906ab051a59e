/*
 * Abstract lookup of localized text by resource name; Strings implements it.
 */
package com.garmin.pnd.eldapp.localization;

public abstract class IStrings {

    public abstract String getString(String resource);
}
