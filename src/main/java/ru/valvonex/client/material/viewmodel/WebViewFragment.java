/*
 * Shows a web page in a fragment. createFragment stores the title and URL in the arguments Bundle,
 * and getPresenter hands them to the presenter factory. The presenter then supplies them back for
 * loading the page and for the toolbar title. Loading starts in beforeTransition, and a progress
 * indicator stays shown until the page finishes. The toolbar's back icon and the home menu item
 * both close the fragment.
 */
package ru.valvonex.client.material.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.MaterialWebViewFragmentLayoutBinding;
import ru.valvonex.client.material.presenter.WebViewPresenter;
import ru.valvonex.client.material.presenter.WebViewPresenterFactory;
import ru.valvonex.client.material.presenterimpl.WebViewPresenterFactoryImpl;

public class WebViewFragment extends BasePresentableFragment<WebViewPresenterFactory, WebViewPresenter, MaterialWebViewFragmentLayoutBinding> {

    private final static String KEY_TITLE = "title";
    private final static String KEY_URL   = "url";

    /**
     * The Bundle returned by init is filled after init, so the title and URL travel with the
     * fragment's arguments; a null title or URL is stored and later passed to the factory as null.
     */
    public static WebViewFragment createFragment(final String title, final String url) {
        final WebViewFragment fragment = new WebViewFragment();
        final Bundle args = fragment.init(new WebViewPresenterFactoryImpl(), null, 0);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_URL, url);
        return fragment;
    }

    @Override
    protected WebViewPresenter getPresenter(final WebViewPresenterFactory presenterFactory, final Bundle args) {
        return presenterFactory.getWebViewPresenter(args.getString(KEY_TITLE), args.getString(KEY_URL));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.material_web_view_fragment_layout;
    }

    @Override
    protected void beforeTransition(final Context context, @NonNull final MaterialWebViewFragmentLayoutBinding layoutBinding,
                                       @Nullable final Bundle savedInstanceState) {
        super.beforeTransition(context, layoutBinding, savedInstanceState);

        // The WebView takes the inherited shared-element name so the transition can match it.
        ViewCompat.setTransitionName(layoutBinding.webview, mTransitionSharedElementName);

        final WebSettings settings = layoutBinding.webview.getSettings();
        // Pins text zoom at 100 percent, the unscaled size.
        settings.setTextZoom(100);
        layoutBinding.webview.loadUrl(mPresenter.getUrl());
        // The indicator shown here is hidden only by onPageFinished in the client set below.
        showLoadingProgress();
        layoutBinding.webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                hideLoadingProgress();
            }
        });

        settings.setJavaScriptEnabled(true);
    }

    @Override
    protected Toolbar onProvideToolbar(final MaterialWebViewFragmentLayoutBinding layoutBinding) {
        return layoutBinding.toolBar;
    }

    @Override
    protected CharSequence getTitleText() {
        return mPresenter.getTitle();
    }

    @Override
    protected void onApplyActionBar(ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        // The title comes from the presenter via getTitleText, and the back arrow closes the
        // fragment just as the home item does in onOptionsItemSelected.
        actionBar.setTitle(getTitleText());
        mLayoutBinding.toolBar.setNavigationIcon(R.drawable.ic_icon_back);
        mLayoutBinding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean isHandled;
        // Only the home item is handled here; every other id goes to the superclass, and its
        // result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                close();
                isHandled = true;
                break;

            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }

        return isHandled;
    }
}
