/*
 * Static helpers shared across the app: broadcast and notification key strings, pixel conversion,
 * stream reading, spinner adapters, device and package checks, and input filtering for text fields
 * based on entry restrictions. Several helpers reach resources through the ELDApplication
 * singleton, so they need the application instance to exist when called.
 */
package com.garmin.pnd.eldapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.InputFilter;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.garmin.pnd.eldapp.eld.EntryInfo;
import com.garmin.pnd.eldapp.eld.EntryType;
import com.garmin.pnd.eldapp.eld.IEntryRestriction;
import com.garmin.pnd.eldapp.updatechecker.UpdateChecker;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Util {

    /**
     * Keys for local broadcast intents and their boolean extra; the sender and the receiver must
     * use the same string.
     */
    public static final String PERSONAL_CONVEYANCE_LOCAL_BROADCAST_INTENT = "PCLocalBroadcast";
    public static final String VIOLATION_LOCAL_BROADCAST_INTENT = "ViolationLocalBroadcast";
    public static final String EXTRA_BOOL = "boolExtra";

    public static final String RODS_PROGRESS_BAR_LOCAL_BROADCAST_INTENT = "RodsProgressbarLocalBroadcast";
    public static final String IN_MOTION_LOCAL_BROADCAST_INTENT = "inMotionLocalBroadcast";
    public static final String IN_MOTION_LOCAL_BROADCAST_DISMISS_INTENT = "inMotionLocalBroadcastDismiss";

    /**
     * Keys naming what triggered a notification and which kind of notification it is.
     */
    public static final String TRIGGER_TYPE_NOTIFICATION = "NotificationTrigger";
    public static final String NOTIFICATION_TYPE_DIAG = "DiagNotification";
    public static final String NOTIFICATION_TYPE_IN_MOTION = "InMotionNotification";
    public static final String NOTIFICATION_TYPE_VIOLATION = "ViolationNotification";
    public static final String NOTIFICATION_TYPE_DRIVING = "DrivingNotification";
    public static final String NOTIFICATION_TYPE_UPDATE = "UpdateNotification";
    public static final String NOTIFICATION_TYPE_VEHICLE_CONFIRMATION = "VehicleConfirmation";

    /**
     * The store page of this app, for the update prompt and the rating dialog.
     */
    public static Intent getPlayStoreIntent() {
        return UpdateChecker.getExternalUpdateAppIntent(ELDApplication.getInstance());
    }

    public static int pxToDp(final int px) {
        // Divides by the display density and rounds, so 300 px at density 2.0 gives 150, and 301
        // px gives 150.5, which rounds to 151.
        return Math.round(px / ELDApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density);
    }

    public static String convertStreamToString(java.io.InputStream is) {
        // Reads line by line and appends a newline after every line, including the last, so "a\nb"
        // comes back as "a\nb\n". On a read error the text read so far is returned, and the stream
        // is closed in every case.
        BufferedReader r = new BufferedReader(new InputStreamReader(is));
        StringBuilder total = new StringBuilder();
        String line;
        try {
            while ((line = r.readLine()) != null) {
                total.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return total.toString();
    }

    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView view) {
        // The first child of the navigation view is cast to its menu view. Labels are then shown
        // on every item, and the menu is rebuilt so the mode takes effect.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        menuView.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);
        menuView.buildMenuView();
    }


    public static int getImageResID(String imageResourceName) {
        final Resources resources = ELDApplication.getInstance().getResources();
        // getIdentifier returns 0 when no drawable of that name exists in the app package, so
        // callers get 0 for an unknown name.
        final int resourceId = resources.getIdentifier(imageResourceName, "drawable",
            ELDApplication.getInstance().getPackageName());

        return resourceId;
    }

    // Prepares hour and minute spinners' contents.
    public static ArrayAdapter<?> getNumberArrayAdapter(Context context, int total) {
        final List<String> itemList = new ArrayList<String>();

        // A total of 3 yields "00", "01", "02"; a total of 0 yields an empty adapter.
        for (int i = 0; i < total; i++) {
            itemList.add(String.format(Locale.getDefault(), "%02d", i));
        }

        final ArrayAdapter<?> result = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, itemList);
        result.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return result;
    }

    public static ArrayAdapter<?> getStringArrayAdapter(Context context, List<?> itemList) {
        final ArrayAdapter<?> result = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, itemList);
        result.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return result;
    }

    public static boolean isHardwareBuild() {
        // Only a device name containing "generic" together with a product containing "sdk" or
        // "x86" counts as an emulator; every other combination counts as hardware.
        final boolean isEmulator = Build.DEVICE.contains("generic") &&
            (Build.PRODUCT.contains("sdk") ||
            Build.PRODUCT.contains("x86"));

        return !isEmulator;
    }

    public static boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            // The lookup uses no flags; NameNotFoundException is the only signal that the package
            // is not installed.
            pm.getPackageInfo(uri, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed ;
    }

    public static void setEntryRestrictions(EntryType type, EditText editText) {
        final EntryInfo info = IEntryRestriction.getEntryRestrictions(type);

        // The restriction's allowed characters become a regex character class that must match the
        // whole inserted text, one or more characters long.
        final String match = "[" + info.getInputKeys() + "]+";    // set the specified input chars
        final InputFilter char_filter = (source, start, end, dest, dstart, dend) -> {
            // An empty source is a deletion and passes through. Any insertion containing a
            // character outside the set is dropped whole rather than stripped character by
            // character.
            if (source.equals("")) { // for backspace
                return source;
            }
            if (source.toString().matches(match)) {
                return source;
            }
            return "";
        };

        // Compile input filters
        final List<InputFilter> input_filters = new ArrayList<>();

        // A maximum of zero or less means no length limit is added.
        if (info.getMaxValue() > 0) {    // limit the max characters for this input
            input_filters.add(new InputFilter.LengthFilter(info.getMaxValue()));
        }

        if (info.getCapsLock()) {
            input_filters.add(new InputFilter.AllCaps());
        }

        // Filters run in list order, each receiving the previous one's output, so the character
        // check sees the text after it has been upper-cased.
        input_filters.add(char_filter);

        // Convert to array
        final InputFilter[] filterArray = new InputFilter[input_filters.size()];
        for (int i = 0; i < input_filters.size(); i++) {
            filterArray[i] = input_filters.get(i);
        }

        editText.setFilters(filterArray);
    }
}
