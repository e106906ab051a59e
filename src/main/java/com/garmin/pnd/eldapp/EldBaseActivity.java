package com.garmin.pnd.eldapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.crashlytics.EldCrashlytics;
import com.garmin.pnd.eldapp.setup.ISetupViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base activity that restores saved state and checks the required permissions.
 */
public abstract class EldBaseActivity extends AppCompatActivity {
    /**
     * Keys for the saved-state Bundle.
     */
    private static final String CHECKED_PERMISSIONS = "CheckedPermissions";
    private static final String ACTIVE_USER = "activeUser";
    private static final String PND_DATA_SERVICE = "PndDataService";
    private static final String TAG = EldBaseActivity.class.getSimpleName();

    /**
     * Permissions already shown to the user once. Kept across recreation so they are not asked for
     * again.
     */
    private ArrayList<String> mPermissionsChecked = new ArrayList<>();
    private List<String[]> mRequiredPermissionsCache;
    private ActivityResultLauncher<Intent> mActivityLauncher;

    /**
     * Checks the required permissions unless the app is in its first setup.
     */
    public void checkComplianceWarnings() {
        if (!ISetupViewModel.isFirstSetup()) {
            // If this isn't the first time the app has been set up then check permissions
            checkPermissions();
        }
    }

    private boolean wereAllPermissionsGranted(List<String> aList) {
        for (String permission : aList) {
            if (PermissionUtil.checkPermissionIsEffective(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks all current required permissions, asking again for those asked before.
     */
    public final boolean checkPermissions() {
        // Permissions checked must be cleared to ensure they will be requested again.
        mPermissionsChecked.clear();
        return recheckPermissions();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // A non-null Bundle means the activity is being recreated, possibly in a new process.
        // launch is idempotent, so calling it again is harmless.
        if (savedInstanceState != null) {
            ELDApplication.getInstance().launch();
            ILoginViewModel.create().restoreActiveOperative(savedInstanceState.getInt(ACTIVE_USER));
            // PndDataService is restarted only if it was running when state was saved and only on
            // Garmin devices.
            if (savedInstanceState.getBoolean(PND_DATA_SERVICE) && ELDApplication.isRunningOnGarminDevice()) {
                try {
                    startService(new Intent(this, PndDataService.class));
                } catch (Throwable aException) {
                    EldCrashlytics.logException(aException);
                }
            }
            mPermissionsChecked = savedInstanceState.getStringArrayList(CHECKED_PERMISSIONS);
        }

        // registerForActivityResult must be called before the activity is started, hence here in
        // onCreate.
        mActivityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                aResult -> handleLauncherResult(aResult));

        super.onCreate(savedInstanceState);
    }

    /**
     * Called when every required permission group has been either granted or denied.
     * @param aGranted List of permission groups granted.
     * @param aDenied List of permission groups denied.
     */
    public void onRequestPermissionsDone(List<String[]> aGranted, List<String[]> aDenied) {
        if (!aDenied.isEmpty()) {
            for (String[] permissionGroup : aDenied) {
                Arrays.toString(permissionGroup);
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Returning from background leaves the process flag false here, because onRestart runs
        // before the process onStart. Moving between this app's own activities does not trigger
        // the check.
        if (!ELDApplication.getInstance().isAppInForeground()) {
            checkComplianceWarnings();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putInt(ACTIVE_USER, ILoginViewModel.create().getActiveUserId());
        outState.putBoolean(PND_DATA_SERVICE, PndDataService.isRunning());
        outState.putStringArrayList(CHECKED_PERMISSIONS, mPermissionsChecked);
        super.onSaveInstanceState(outState);
    }

    /**
     * Checks all current required permissions, skipping those already asked for.
     */
    public final boolean recheckPermissions() {
        // Computed once per activity instance.
        if (mRequiredPermissionsCache == null) {
            mRequiredPermissionsCache = PermissionUtil.requiredPermissions(this);
        }
        return requestPermissions(mRequiredPermissionsCache);
    }

    /**
     * Requests permissions from user.
     * Permissions not yet asked for are sent to the {@link PermissionFailureActivity};
     * those already asked for and still not granted count as denied.
     */
    public final boolean requestPermissions(List<String[]> aRequests) {
        List<String[]> denied = new ArrayList<>();
        List<String[]> granted = new ArrayList<String[]>();
        // Stops at the first group that still needs a prompt, so only one
        // PermissionFailureActivity is shown at a time. For example, with three groups where the
        // first is granted and the second was never asked for, the counts are 1 + 0 ≠ 3: no done
        // callback fires and the method returns false.
        for (String[] permissionList : aRequests) {
            List<String> permissions = Arrays.asList(permissionList);
            if (wereAllPermissionsGranted(permissions)) {
                granted.add(permissionList);
            } else if (mPermissionsChecked.containsAll(permissions)) {
                // Not granted AND already asked for once.
                denied.add(permissionList);
            } else {
                // Not granted AND not asked for yet.
                // Remember these and present them to the user.
                mPermissionsChecked.addAll(permissions);
                Intent intent = new Intent(this, PermissionFailureActivity.class);
                intent.putExtra("RejectedPermission", permissionList);
                mActivityLauncher.launch(intent);
                // The launcher result triggers a recheck
                break;
            }
        }
        // When every request has been evaluated, report the results.
        if ((granted.size() + denied.size()) == aRequests.size()) {
            onRequestPermissionsDone(granted, denied);
        }
        // True only if every group is granted. An empty list returns true and reports done with
        // empty lists.
        return granted.size() == aRequests.size();
    }

    private void handleLauncherResult(ActivityResult aResult) {
        // The result's content is ignored. Rechecking without clearing mPermissionsChecked makes
        // groups already presented count as denied, so the user is not prompted in a loop.
        recheckPermissions();
    }
}
