/*
 * Presenter that supplies a title and a URL for a web view screen.
 */
package ru.valvonex.client.material.presenter;

public interface WebViewPresenter extends FragmentWithActionBarPresenter {

    String getTitle();

    String getUrl();
}
