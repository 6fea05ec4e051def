/*
 * Declares branding support for a presenter: the view side supplies the image-applying callback
 * through the nested provider, and the presenter can load the image, report whether branding may
 * be shown and react to clicks on it.
 */
package ru.valvonex.client.material.presenter;

import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public interface BrandablePresenter {

    void setApplyBrandingImageCallbackProvider(ApplyBrandingImageCallbackProvider applyBrandingImageCallbackProvider);

    void loadBrandingImage();

    boolean canShowBranding();

    void onBrandingImageClicked();

    /**
     * Lets the callback be fetched when it is needed instead of being passed in as a fixed object.
     */
    interface ApplyBrandingImageCallbackProvider{
        ApplyImageToViewCallback getApplyBrandingImageCallback();
    }
}
