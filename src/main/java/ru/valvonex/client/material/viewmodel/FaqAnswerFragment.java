/*
 * Shows one FAQ answer, given as a title and an HTML body, in a toolbar screen with an embedded
 * WebView. create stores the title and data in the bundle returned by init. getPresenter reads
 * them back under the same keys and builds a FaqAnswerPresenter from them. Every later step reads
 * the title and HTML from that presenter. beforeTransition fills the title view and WebView. The
 * title is trimmed to a resource-defined length for both getTitleText and the action bar. The
 * toolbar's back icon closes the fragment.
 */
package ru.valvonex.client.material.viewmodel;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.Serializable;
import java.lang.reflect.Method;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.FaqAnswerFragmentBinding;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.FaqAnswerPresenter;
import ru.valvonex.client.material.presenter.FaqAnswerPresenterFactory;
import ru.valvonex.client.material.presenterimpl.FaqAnswerPresenterFactoryImpl;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.logging.L;
import ru.valvonex.utils.ViewUtils;

public final class FaqAnswerFragment extends BasePresentableFragment {

    @Override
    protected final void beforeTransition(final Context context, final ViewDataBinding binding, final Bundle savedInstanceState) {
        // The generic binding is cast to this screen's binding class, so the fragment only works
        // with the faq_answer_fragment layout.
        final FaqAnswerFragmentBinding layoutBinding = (FaqAnswerFragmentBinding) binding;
        super.beforeTransition(context, layoutBinding, savedInstanceState);
        // The title view gets the shared-element transition name kept by the base class, so an
        // entering transition can target it.
        ViewCompat.setTransitionName(layoutBinding.title, mTransitionSharedElementName);
        layoutBinding.title.setText(((FaqAnswerPresenter) mPresenter).getTitle());

        // The settings object is fetched once and then changed both before and after the content
        // is loaded.
        final WebSettings settings = layoutBinding.webview.getSettings();

        // setMixedContentMode is public only since Lollipop, older versions are tried via reflection
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } else {
            try {
                // If no such method exists, getMethod throws rather than returning, and the catch
                // block logs the error and leaves the mode unchanged.
                final Method mixedContentMethod = WebSettings.class.getMethod("setMixedContentMode", Integer.TYPE);
                if (mixedContentMethod != null) {
                    mixedContentMethod.invoke(settings, WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
            } catch (Exception e) {
                L.e(e);
            }
        }

        // The HTML comes from the presenter, and relative links in it resolve against this base
        // URL. The encoding and history URL are passed as null.
        layoutBinding.webview.loadDataWithBaseURL("https://support.example", ((FaqAnswerPresenter) mPresenter).getData(),
                "text/html", null, null);

        layoutBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                BaseUtils.openExtendUrl(getActivity(), url);
                return true;
            }
        });

        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
    }

    @Override
    protected final ActivityPresenter getPresenter(final Serializable factory, final Bundle arguments) {
        final FaqAnswerPresenterFactory converter = (FaqAnswerPresenterFactory) factory;
        // These keys must match the ones written in create; a missing key yields null.
        final String title = arguments.getString("title");
        final String data = arguments.getString("data");
        return converter.getFaqAnswerPresenter(title, data);
    }

    @Override
    protected final Toolbar onProvideToolbar(final ViewDataBinding binding) {
        return ((FaqAnswerFragmentBinding) binding).toolBar;
    }

    public static FaqAnswerFragment create(final String title, final String data) {
        final FaqAnswerFragment fragment = new FaqAnswerFragment();
        // init returns the argument bundle that the title and data are then added to; the factory
        // object it receives decides which presenter getPresenter builds.
        final Bundle args = fragment.init(new FaqAnswerPresenterFactoryImpl());
        args.putString("title", title);
        args.putString("data", data);
        return fragment;
    }

    @Override
    protected final CharSequence getTitleText() {
        // The title is cut from index 0 to a maximum length read from resources, the same limit
        // onApplyActionBar uses.
        return ViewUtils.trimToolbarTitle(0, ((FaqAnswerPresenter) mPresenter).getTitle(),
                getResources().getInteger(R.integer.faq_answer_title_max_length));
    }

    @Override
    protected final void onApplyActionBar(final ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        // The action bar title is trimmed in the same way as getTitleText, so the two always show
        // the same text.
        actionBar.setTitle(ViewUtils.trimToolbarTitle(0, ((FaqAnswerPresenter) mPresenter).getTitle(),
                getResources().getInteger(R.integer.faq_answer_title_max_length)));
        ((FaqAnswerFragmentBinding) mLayoutBinding).toolBar.setNavigationIcon(R.drawable.back_white_button_selector);
        ((FaqAnswerFragmentBinding) mLayoutBinding).toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The back arrow calls the fragment's close method.
                close();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.faq_answer_fragment;
    }
}
