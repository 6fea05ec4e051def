/*
 * Shows a web page in the platform WebView fragment: newInstance stores the URL in the arguments
 * bundle, onCreate reads it back into mUrl, and onCreateView loads it into the WebView that the
 * superclass builds.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import ru.valvonex.client.R;
import ru.valvonex.utils.Assert;

public final class WebViewFragment extends android.webkit.WebViewFragment {

    private static final String EXTRA_URL = "argument_url";

    private String mUrl;

    /**
     * Use this factory rather than the constructor so the URL is kept in the arguments, which
     * survive fragment recreation.
     */
    public static WebViewFragment newInstance(String url) {
        final Bundle args = new Bundle();
        args.putString(EXTRA_URL, url);

        final WebViewFragment viewFragment = new WebViewFragment();
        viewFragment.setArguments(args);
        return viewFragment;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Assert.assertNotNull(getArguments());
        Assert.assertNotNull(getArguments().getString(EXTRA_URL, null));

        mUrl = getArguments().getString(EXTRA_URL, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final WebView webView = (WebView) super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the support page URL string resource when no URL was read in onCreate.
        if (mUrl == null) {
            mUrl = getString(R.string.support_page_url);
        }
        webView.loadUrl(mUrl);
        return webView;
    }
}
