/*
 * Runs a fixed list of environment checks and reports each check that trips through
 * UtlInterface.reportAssert. Each Test subclass sets its error text in its constructor and
 * implements evaluate, which returns true when the problem is present. Check walks TESTS in order
 * and builds each report from the package name, the error text and the optional details.
 */
package com.garmin.pnd.eldapp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.annotation.NonNull;

import com.garmin.pnd.eldapp.utl.UtlInterface;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class EnvironmentCheck {

    private static final String TAG = "EnvironmentCheck";

    /**
     * evaluate returns true when the issue is present, and details returns null by default. The
     * private constructor means only classes nested in EnvironmentCheck can extend Test.
     */
    public abstract class Test {
        protected String mError;

        private Test() {}

        public String details() {
            return null;
        }

        public String error() {
            return mError;
        }

        public abstract boolean evaluate(Context context);
    }

    public class DebuggableApk extends Test {
        public DebuggableApk() {
            mError = "APK is debuggable!";
        }

        @Override
        public boolean evaluate(Context context) {
            // Trips when the debuggable bit is set in the app's ApplicationInfo flags.
            return (com.garmin.util.EnvironmentCheck.getAppInfoFlags(context) & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }

    public class BadSignature extends Test {
        public BadSignature() {
            mError = "APK signature didn't match!";
        }

        @Override
        public boolean evaluate(Context context) {
            // Inverted, so true means the signature check did not pass.
            return !com.garmin.util.EnvironmentCheck.checkSignature(context);
        }
    }

    public class Emulator extends Test {
        public Emulator() {
            mError = "APK is running on an emulator!";
        }

        @Override
        public boolean evaluate(Context context) {
            return com.garmin.util.EnvironmentCheck.isRunningOnEmulator(context);
        }
    }

    public class DeprecatedAbi extends Test {
        public DeprecatedAbi() {
            mError = "Only running deprecated ABI!";
        }

        /**
         * Intersects the ABIs this build targets with the ABIs the device reports. Example:
         * targeted {arm64-v8a, armeabi-v7a} and device {armeabi-v7a, armeabi} give {armeabi-v7a}.
         */
        private Set<String> getSupportedAbis() {
            Set<String> supportedAbis;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                supportedAbis = new HashSet<>(Arrays.asList(Build.SUPPORTED_ABIS));
            } else {
                // Before Lollipop the device exposes only a primary and a secondary ABI field.
                supportedAbis = new HashSet<>(Arrays.asList(Build.CPU_ABI, Build.CPU_ABI2));
            }

            Set<String> targetedAbis = new HashSet<>(Arrays.asList(BuildConfig.TARGETED_ABIS));
            targetedAbis.retainAll(supportedAbis);

            return targetedAbis;
        }

        private boolean onlySupportsDeprecatedAbi() {
            Set<String> deprecatedAbis = new HashSet<>(Arrays.asList(BuildConfig.DEPRECATED_ABIS));

            Set<String> supportedAbis = getSupportedAbis();
            // The result is empty when every usable ABI is deprecated, and also when no targeted
            // ABI is supported at all. Continuing the example, if armeabi-v7a is deprecated,
            // {armeabi-v7a} minus it is empty, so the check reports.
            supportedAbis.removeAll(deprecatedAbis);

            return supportedAbis.isEmpty();
        }

        @Override
        public String details() {
            // Adds the usable ABIs to the report message in parentheses.
            return getSupportedAbis().toString();
        }

        @Override
        public boolean evaluate(Context context) {
            return onlySupportsDeprecatedAbi();
        }
    }

    /**
     * Order here sets the order in which reports are sent. The tests are inner classes, so each
     * EnvironmentCheck instance gets its own set.
     */
    private final Test[] TESTS = {
            new DebuggableApk(),
            new BadSignature(),
            new Emulator(),
            new DeprecatedAbi()

    };

    private void reportIssue(UtlInterface utils, String appNameVersion, @NonNull Test test) {
        String text = test.details();
        Thread currentThread = Thread.currentThread();
        String msg;
        if (text != null) {
            // Locale.ENGLISH makes the formatting independent of the device locale; the result
            // reads "package: error (details)".
            msg = String.format(Locale.ENGLISH, "%s: %s (%s)", appNameVersion, test.error(), text);
        } else {
            msg = String.format(Locale.ENGLISH, "%s: %s", appNameVersion, test.error());
        }

        // The message is passed both as the assert text and as the last argument, and the file and
        // line come from the first frame of the current thread's stack trace.
        utils.reportAssert(msg, currentThread.getStackTrace()[0].getFileName(),
                currentThread.getStackTrace()[0].getLineNumber(), 0, msg);
    }

    public void Check(Context context) {
        UtlInterface utils = new UtlInterface();
        // Only the package name identifies the app in each report.
        String appNameVersion = context.getPackageName();

        for (Test test : TESTS) {
            if (test.evaluate(context)) {
                reportIssue(utils, appNameVersion, test);
            }
        }
    }
}
