package com.garmin.pnd.eldapp.localization;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The core's texts: each is the app's string resource of that name, read through the IStrings the
 * app registered. Parameters fill the text's %1$s, %2$s... places in order.
 */
public class TextHandle extends ITextHandle {
    private static TextHandle sInstance;
    private final IStrings mStrings;

    private TextHandle(IStrings strings) {
        mStrings = strings;
    }

    static synchronized ITextHandle register(IStrings strings) {
        sInstance = new TextHandle(strings);
        return sInstance;
    }

    static synchronized ITextHandle instance() {
        return sInstance;
    }

    /**
     * Shorthand for the core: the text of that name.
     */
    public static String text(String resource) {
        return instance().getText(resource);
    }

    @Override
    public String getText(String resource) {
        return mStrings.getString(resource);
    }

    @Override
    public String getTextWithParameters(String resource, ArrayList<String> parameters) {
        return String.format(Locale.getDefault(), getText(resource), parameters.toArray());
    }
}
