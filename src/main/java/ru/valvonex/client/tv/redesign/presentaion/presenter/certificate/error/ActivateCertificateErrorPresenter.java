/*
 * Declares the presenter contract for ActivateCertificateErrorView, initialized with an
 * ApiException, plus a page impression hook and handlers for the main and cancel buttons.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.error;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.certificate.ActivateCertificateErrorView;
import ru.valvonex.mapi.exception.ApiException;

public abstract class ActivateCertificateErrorPresenter
        extends BasePresenter<ActivateCertificateErrorView, ApiException> {
    /**
     * The implementation reads the stored error here, so this has to follow initialize.
     */
    public abstract void rocketPageImpression(String rocketPageTitle);

    public abstract void onMainButtonClick();

    public abstract void onCancelButtonClick();
}
