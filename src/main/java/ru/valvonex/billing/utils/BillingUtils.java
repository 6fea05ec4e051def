package ru.valvonex.billing.utils;

import android.webkit.ValueCallback;
import android.webkit.WebView;

@Deprecated
public class BillingUtils {

    /**
     * A content's billing state as the TV detail screen's action creators switch on it, coded as
     * ints. The codes match the phone enum client.billing.BillingUtils.ContentBillingState (its
     * ordinal plus one), so a code read back through that enum's values()[code - 1] keeps its name;
     * PREORDER, which that enum lacks, follows its last state.
     */
    public static final class ContentBillingState {
        public static final int FREE = 1;
        public static final int PURCHASED = 2;
        public static final int PAID = 4;
        public static final int SVOD = 5;
        public static final int FAKE_DETECTED = 6;
        public static final int PREORDER = 9;

        private ContentBillingState() {
        }
    }

    /**
     * Runs the script in the page the web view shows; the callback (may be null) gets its result.
     */
    public static void evaluateJavascript(String script, WebView webView, ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }
}
