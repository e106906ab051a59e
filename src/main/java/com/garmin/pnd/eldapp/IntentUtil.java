/*
 * Builds a chooser intent that wraps a target intent, with an optional title and an optional
 * IntentSender that is told which component the user picked. On API 22 and later it delegates to
 * the platform method. Below that it assembles the ACTION_CHOOSER intent by hand, adding only the
 * non-null extras and carrying URI permission grants over from the target.
 */
package com.garmin.pnd.eldapp;

import android.content.ClipData;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;

public class IntentUtil
{
    // Implement the Intent.createChooser() method if this is not available
    public static Intent createChooser(Intent target, CharSequence title, IntentSender sender)
    {
        // if we have SDK with this api just use it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
        {
            return Intent.createChooser(target, title, sender);
        }

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, target);

        if (title != null)
        {
            chooserIntent.putExtra(Intent.EXTRA_TITLE, title);
        }

        if (sender != null)
        {
            chooserIntent.putExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER, sender);
        }

        // Migrate any clip data and flags from target.
        int permFlags = target.getFlags() &
                        (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                         | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        // Only the four URI grant flags are copied, and only when the target carries at least one;
        // for the grants to reach the chosen app, the chooser also needs clip data.
        if (permFlags != 0)
        {
            ClipData targetClipData = target.getClipData();
            // With no clip data but a data URI, a single clip item is built from that URI,
            // labelled with the target's MIME type or with an empty type list.
            if (targetClipData == null && target.getData() != null)
            {
                ClipData.Item item = new ClipData.Item(target.getData());
                String[] mimeTypes;
                if (target.getType() != null)
                {
                    mimeTypes = new String[] {target.getType()};
                }
                else
                {
                    mimeTypes = new String[] {};
                }
                targetClipData = new ClipData(null, mimeTypes, item);
            }
            // A target with neither clip data nor a data URI leaves the chooser without clip data
            // and without the grant flags.
            if (targetClipData != null)
            {
                chooserIntent.setClipData(targetClipData);
                chooserIntent.addFlags(permFlags);
            }
        }

        return chooserIntent;
    }
}
