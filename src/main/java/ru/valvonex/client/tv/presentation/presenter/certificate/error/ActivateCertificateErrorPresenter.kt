/*
 * Declares the presenter contract for the certificate activation error screen: it starts from an
 * ApiException, handles two buttons and reports a titled page impression.
 */
package ru.valvonex.client.tv.presentation.presenter.certificate.error

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.certificate.ActivateCertificateErrorView
import ru.valvonex.mapi.exception.ApiException

abstract class ActivateCertificateErrorPresenter : BasePresenter<ActivateCertificateErrorView, ApiException>() {
    abstract fun onCancelButtonClick()
    abstract fun onMainButtonClick()
    abstract fun rocketPageImpression(rocketPageTitle: String)
}
