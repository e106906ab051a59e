/*
 * Helpers for sharing report files. One clears the report storage directory; the other builds a
 * multi-file send intent that exposes the attachments as FileProvider content URIs.
 */
package com.garmin.pnd.eldapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.garmin.pnd.eldapp.reports.IReportsViewModel;

import java.io.File;
import java.util.ArrayList;

public class FileExporter {

    /**
     * Removes the entries directly inside the reports directory; File.delete removes only files
     * and empty subdirectories, and nothing happens if the path is not a directory.
     */
    public static void clearReportFiles() {
        final String reportDir = IReportsViewModel.getInstance().getStorageDirectory();
        File folder = new File(reportDir);
        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static Intent createChooserIntent(ArrayList<String> filePaths) {
        Context ctx = ELDApplication.getInstance().getApplicationContext();
        String providerAuthority = ELDApplication.getInstance().getString(R.string.app_authorities);

        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("text/html");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");

        boolean filesValid = true;
        ArrayList<Uri> files = new ArrayList<>();
        ArrayList<File> fileObjects = new ArrayList<>();
        // Stops at the first missing or unreadable path. Example: for a, b and c with b missing, a
        // gets a URI, b is recorded and c is never visited, so the cleanup below deletes only a
        // and b.
        for (String filePath : filePaths) {
            File file = new File(filePath);
            fileObjects.add(file);
            if (file.exists() && file.canRead()) {
                Uri filePathToUri = FileProvider.getUriForFile(ctx, providerAuthority, file);
                files.add(filePathToUri);
            } else {
                filesValid = false;
                break;
            }
        }

        Intent retIntent;
        if (filesValid) {
            emailIntent.putExtra(Intent.EXTRA_STREAM, files);
            // Gives the receiving app temporary read access to the content URIs.
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            retIntent = emailIntent;
        } else {    // Delete all attached files so that we don't end up with garbage
            for (File file : fileObjects) {
                file.delete();
            }
            retIntent = null;
        }

        // A null result tells the caller there is nothing it can send.
        return retIntent;
    }
}
