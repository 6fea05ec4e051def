/*
 * Stand-in for com.crashlytics.android.answers.Answers (old Fabric Answers SDK, served by no
 * registry): logCustom hands the event on to Firebase Analytics (in the build), which does that
 * work now; where Firebase is not set up in the process, the event is dropped.
 */
package com.crashlytics.android.answers;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        if (event == null) {
            return;
        }
        final FirebaseAnalytics analytics = analytics();
        if (analytics != null) {
            analytics.logEvent(event.mEventName, event.mAttributes);
        }
    }

    private static FirebaseAnalytics analytics() {
        try {
            final Context context = FirebaseApp.getInstance().getApplicationContext();
            return FirebaseAnalytics.getInstance(context);
        } catch (IllegalStateException e) {
            return null;
        }
    }
}
