/*
 * Turns a URL into a redirect URL with GetRedirectUrlUseCase and loads it in mWebViewWrapper along
 * with a CardTemplateJavascriptBridge that reports back to this presenter. initialize shows
 * loading and starts the use case. GetRedirectUrlObserver then starts the page, and
 * MyWebViewOnLoadListener mirrors page loading onto the view. When a request succeeds, the
 * TV_BIND_CARD_SUCCESS result is stored and the fragment is closed; every error path calls
 * showError and hides loading.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.card;

import android.content.Context;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.billing.CardTemplateJavascriptBridge;
import ru.valvonex.billing.WebViewOnLoadListener;
import ru.valvonex.billing.WebViewWrapper;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.billing.GetRedirectUrlUseCase;
import ru.valvonex.constants.ScreenResultKeys;

public final class AddCertificateCardPresenterImpl extends AddCertificateCardPresenter
        implements CardTemplateJavascriptBridge.OnRequestListener {
    private final Navigator mNavigator;
    private final ScreenResultProvider mResultProvider;
    private final GetRedirectUrlUseCase mGetRedirectUrlUseCase;
    final Context mContext;

    /**
     * Created once in the constructor and set to null by unbind; it is passed to
     * mWebViewWrapper.start so that page load events reach the view.
     */
    WebViewOnLoadListener mOnLoadListener;
    /**
     * Read here only by onNext and cleared by unbind; onNext calls start on it, so it must hold a
     * wrapper before the redirect URL arrives.
     */
    WebViewWrapper mWebViewWrapper;

    AddCertificateCardPresenterImpl(Navigator navigator, ScreenResultProvider resultProvider,
                                    GetRedirectUrlUseCase getRedirectUrlUseCase, Context context) {
        mNavigator = navigator;
        mResultProvider = resultProvider;
        mGetRedirectUrlUseCase = getRedirectUrlUseCase;
        mContext = context;
        mOnLoadListener = new MyWebViewOnLoadListener();
    }

    @Override
    public void unbind() {
        super.unbind();
        mOnLoadListener = null;
        mWebViewWrapper = null;
    }

    /**
     * Loading stays visible until GetRedirectUrlObserver receives a result or an error, and both
     * of those hide it.
     */
    @Override
    public void initialize(String url) {
        mView.showLoading();
        mGetRedirectUrlUseCase.execute(new GetRedirectUrlObserver(), new GetRedirectUrlUseCase.Params(url));
    }

    @Override
    public void dispose() {
        mGetRedirectUrlUseCase.dispose();
    }

    /**
     * The result is stored first and only then is the current fragment closed.
     */
    @Override
    public void onRequestSuccess() {
        mResultProvider.setScreenResult(ScreenResultKeys.TV_BIND_CARD_SUCCESS, Boolean.TRUE);
        mNavigator.closeCurrentFragment();
    }

    @Override
    public void onRequestError(final String message) {
        super.showError(new Exception(message), null);
        mView.hideLoading();
    }

    /**
     * Receives the use case result as an Object and casts it to String, so any other emitted type
     * throws ClassCastException inside onNext.
     */
    public final class GetRedirectUrlObserver extends DefaultObserver {
        @Override
        public void onNext(Object redirectUrl) {
            // The presenter is passed as the bridge's OnRequestListener, so its onRequestSuccess
            // and onRequestError handle the bridge's outcome; the currency comes from the current
            // subscription purchase option.
            final CardTemplateJavascriptBridge javascriptBridge = new CardTemplateJavascriptBridge(mContext,
                    AddCertificateCardPresenterImpl.this,
                    CardTemplateJavascriptBridge.TemplateType.LINK,
                    "0", UserControllerImpl.getInstance().getSubscriptionPurchaseOption().currency,
                    true, false);
            // Loading is hidden right after start, and MyWebViewOnLoadListener shows it again once
            // the page begins loading.
            mWebViewWrapper.start((String) redirectUrl, mOnLoadListener, javascriptBridge, "Java");
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable exception) {
            showError(exception, null);
            mView.hideLoading();
        }
    }

    final class MyWebViewOnLoadListener implements WebViewOnLoadListener {
        @Override
        public void onLoadStarted() {
            mView.showLoading();
        }

        @Override
        public void onLoadFinished() {
            mView.hideLoading();
        }

        @Override
        public void onLoadError(String description) {
            showError(new Exception(description), null);
            mView.hideLoading();
        }
    }
}
