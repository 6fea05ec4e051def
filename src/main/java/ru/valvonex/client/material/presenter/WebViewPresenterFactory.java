/*
 * Serializable factory that creates a web view presenter from a title and URL.
 */
package ru.valvonex.client.material.presenter;

import java.io.Serializable;

public interface WebViewPresenterFactory extends Serializable {

    WebViewPresenter getWebViewPresenter(String title, String url);
}
