/*
 * Declares the presenter for a bundle page on top of the shared collection contract: it supplies
 * the background image through a callback and the background color, checks purchase options using
 * Android resources, and handles two buy clicks.
 */
package ru.valvonex.client.material.presenter.bundlepage;

import android.content.res.Resources;

import ru.valvonex.client.material.presenter.CollectionPresenter;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public interface BundlePresenter extends CollectionPresenter {
    void getBackgroundDrawable(ApplyImageToViewCallback callback);

    void setDefaultBackground(int backgroundColor);

    int getBackgroundColor();

    void checkAndFireOptions(Resources res);

    void checkAndFireMultiOptions(Resources res);

    void onSdBuyClick();

    void onHdBuyClick();
}
