/*
 * Default factory that builds a new WebViewPresenterImpl on each call, passing the title and URL
 * straight through.
 */
package ru.valvonex.client.material.presenterimpl;

import ru.valvonex.client.material.presenter.WebViewPresenter;
import ru.valvonex.client.material.presenter.WebViewPresenterFactory;

public class WebViewPresenterFactoryImpl implements WebViewPresenterFactory {

    @Override
    public WebViewPresenter getWebViewPresenter(String title, String url) {
        return new WebViewPresenterImpl(title, url);
    }
}
