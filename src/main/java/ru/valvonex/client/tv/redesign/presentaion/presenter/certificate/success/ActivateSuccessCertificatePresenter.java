/*
 * Declares the presenter contract for ActivateSuccessCertificateView, initialized with an
 * IviCertificate2, with a page impression hook taking an id and a title, plus handlers for main
 * button, cancel button and content clicks.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.success;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.certificate.ActivateSuccessCertificateView;
import ru.valvonex.models.billing.certificate.IviCertificate2;

public abstract class ActivateSuccessCertificatePresenter
        extends BasePresenter<ActivateSuccessCertificateView, IviCertificate2> {
    public abstract void rocketPageImpression(String rocketPageId, String rocketPageTitle);

    public abstract void onMainButtonClick();

    public abstract void onCancelButtonClick();

    public abstract void onContentClick();
}
