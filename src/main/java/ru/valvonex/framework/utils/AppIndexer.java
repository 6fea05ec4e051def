package ru.valvonex.framework.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * App indexing: tells a start by Google's app crawler from a user's.
 */
public final class AppIndexer {

    /** The referrer Google's app crawler opens the app's links with. */
    private static final String GOOGLE_APP_CRAWLER_REFERRER = "android-app://com.google.appcrawler";

    private AppIndexer() {
    }

    /** Whether the intent was sent by Google's app crawler (its referrer); false for a null intent. */
    public static boolean isGoogleAppCrawler(final Intent intent) {
        if (intent == null) {
            return false;
        }
        final Uri referrer = intent.getParcelableExtra(Intent.EXTRA_REFERRER);
        final String referrerName = referrer != null ? referrer.toString() : intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
        return GOOGLE_APP_CRAWLER_REFERRER.equals(referrerName);
    }
}
