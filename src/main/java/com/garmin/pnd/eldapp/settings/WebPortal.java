/*
 * Supplies the title and description of the web-portal introduction as localized texts looked up
 * by key.
 */
package com.garmin.pnd.eldapp.settings;

import com.garmin.pnd.eldapp.localization.TextHandle;

/**
 * Texts of the web-portal introduction.
 */
public class WebPortal extends IWebPortal {

    static String title() {
        return TextHandle.text("WEB_PORTAL_TITLE");
    }

    static String description() {
        return TextHandle.text("WEB_PORTAL_DESC");
    }
}
