/*
 * Resolves resource names to Android string resources by adding the "STR_" prefix and looking up
 * the id at run time. Constructing an instance also registers it through ITextHandle.create.
 */
package com.garmin.pnd.eldapp.localization;

import android.content.Context;

public class Strings extends IStrings {

    private Context mContext;

    public Strings(Context context) {
        mContext = context;
        ITextHandle.create(this);
    }

    public String getString(String resource) {
        String id = "STR_" + resource;

        int key = mContext.getResources().getIdentifier(id, "string", mContext.getPackageName());

        // Returned on any lookup failure. For example, an unknown name makes getIdentifier return
        // 0, and getString(0) then throws.
        String theString = "!Not Found!";

        try
        {
            theString = mContext.getResources().getString(key);
        }
        catch (Exception e)
        {
            // Just return the default.
        }

        return theString;
    }
}
