/*
 * Stand-in for com.crashlytics.android.Crashlytics of the old Fabric Crashlytics SDK, which no
 * registry serves: own code written from the app's callers, with only the statics they use. Each
 * call is handed on to Firebase Crashlytics (firebase-crashlytics, in the build), which does that
 * work now; where Firebase is not set up in the process, the call is dropped.
 */
package com.crashlytics.android;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class Crashlytics {

    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        final FirebaseCrashlytics crashlytics = crashlytics();
        if (crashlytics != null && throwable != null) {
            crashlytics.recordException(throwable);
        }
    }

    public static void log(String message) {
        final FirebaseCrashlytics crashlytics = crashlytics();
        if (crashlytics != null && message != null) {
            crashlytics.log(message);
        }
    }

    public static void setUserIdentifier(String identifier) {
        final FirebaseCrashlytics crashlytics = crashlytics();
        if (crashlytics != null && identifier != null) {
            crashlytics.setUserId(identifier);
        }
    }

    public static void setUserEmail(String email) {
        setKey("user_email", email);
    }

    public static void setUserName(String name) {
        setKey("user_name", name);
    }

    private static void setKey(String key, String value) {
        final FirebaseCrashlytics crashlytics = crashlytics();
        if (crashlytics != null && value != null) {
            crashlytics.setCustomKey(key, value);
        }
    }

    /** Firebase's instance, or null before a Firebase app is set up. */
    private static FirebaseCrashlytics crashlytics() {
        try {
            return FirebaseCrashlytics.getInstance();
        } catch (IllegalStateException notSetUp) {
            return null;
        }
    }
}
