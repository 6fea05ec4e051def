package ru.valvonex.billing.utils;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.core.util.Pair;

import ru.valvonex.client.screensimpl.screenchoosechontentquality.utils.ChooseContentQualityScreenStateFactory;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.IContent;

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
     * The option's quality as a quality chooser lists it: its title ("4K UHD", "Full HD" for HD of
     * Full HD content, else the quality's token) and its features ("3D / 5.1 / HDR"...), as the
     * phone ChooseContentQualityScreenPresenter builds them.
     */
    public static Pair<String, String> getQualityTitleAndDescription(final PurchaseOption option, final IContent content) {
        return new Pair<>(ru.valvonex.billing.BillingUtils.getQuality(option.quality, content.isFullHDAvailable()),
                ChooseContentQualityScreenStateFactory.getQualityDescription(option.quality, content));
    }

    /**
     * Runs the script in the page the web view shows; the callback (may be null) gets its result.
     */
    public static void evaluateJavascript(String script, WebView webView, ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }
}
