/*
 * Landing page presenter contract with handlers for buying, signing in with an existing
 * subscription, and activating a certificate.
 */
package ru.valvonex.client.tv.presentation.presenter.page.landing;

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter;

public abstract class LandingPresenter extends BasePresenter<LandingView, Void> {
    public abstract void onBuyClick();

    public abstract void onHasSubscriptionClick();

    public abstract void onActivateCertificateClick();
}
