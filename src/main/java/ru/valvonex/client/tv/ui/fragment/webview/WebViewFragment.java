/*
 * Hosts a single WebView that loads a URL passed in at creation time. newInstance stores the URL
 * in the fragment arguments, onCreate reads it back into mUrl, and onCreateView inflates the
 * WebView layout and loads that URL into it.
 */
package ru.valvonex.client.tv.ui.fragment.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import ru.valvonex.client.appivi.R;
import ru.valvonex.utils.Assert;

public class WebViewFragment extends Fragment {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_URL = "argument_url";
    public String mUrl;

    /**
     * Creating the fragment through this method puts the URL into the arguments that onCreate
     * reads back.
     */
    public static WebViewFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Assert.assertNotNull(getArguments());
        Assert.assertNotNull(getArguments().getString(ARG_URL, null));
        // mUrl is filled here, before the view is created, so onCreateView can always read it.
        mUrl = getArguments().getString(ARG_URL, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final WebView webView = (WebView) inflater.inflate(R.layout.fragment_webview, container, false);
        // If mUrl is null, a string resource is loaded in its place.
        if (mUrl == null) {
            mUrl = getString(R.string.op_error_unknown);
        }
        webView.loadUrl(mUrl);
        return webView;
    }
}
