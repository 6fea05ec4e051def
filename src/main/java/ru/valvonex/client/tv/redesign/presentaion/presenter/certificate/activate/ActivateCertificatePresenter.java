/*
 * Declares what a certificate activation screen asks of its presenter: key edits, activation, a
 * repeat check after authorization, and analytics events for the page and its buttons. It takes no
 * initialization arguments.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.activate;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.certificate.ActivateCertificateView;

public abstract class ActivateCertificatePresenter extends BasePresenter<ActivateCertificateView, Void> {

    public abstract void onCertificateKeyChange(CharSequence key);
    public abstract void activate(CharSequence key);
    public abstract void checkIsNeedActivate(CharSequence key);
    public abstract void rocketPageImpression(final String fromPage, final String productType);
    public abstract void rocketActivateButtonClicked(final String buttonText);
    public abstract void rocketOtherButtonClicked(final String buttonText, final String buttonTitle);
}
