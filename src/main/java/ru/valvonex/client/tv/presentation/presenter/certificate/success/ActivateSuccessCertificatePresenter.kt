/*
 * Declares the presenter contract for the successful certificate activation screen: it starts from
 * an IviCertificate, handles main, cancel and content clicks and reports page and section
 * impressions.
 */
package ru.valvonex.client.tv.presentation.presenter.certificate.success

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.certificate.ActivateSuccessCertificateView
import ru.valvonex.models.billing.IviCertificate

abstract class ActivateSuccessCertificatePresenter : BasePresenter<ActivateSuccessCertificateView, IviCertificate>() {
    abstract fun onCancelButtonClick()
    abstract fun onMainButtonClick()
    abstract fun onContentClick()

    abstract fun rocketPageImpression(rocketPageTitle: String, rocketSectionTitle: String)
}
