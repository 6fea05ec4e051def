/*
 * Declares what a certificate activation screen's presenter offers its ActivateCertificateView:
 * key input, activation, card binding, start handling, and analytics reports for button clicks and
 * popup impressions, with Nothing? as the second type argument.
 */
package ru.valvonex.client.tv.presentation.presenter.certificate.activate

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.certificate.ActivateCertificateView

abstract class ActivateCertificatePresenter : BasePresenter<ActivateCertificateView, Nothing?>() {
    abstract fun otherButtonClicked(uiTitle: String)
    abstract fun rocketActivateButtonClicked(uiTitle: String)
    abstract fun rocketPopupImpression(uiTitle: String)
    abstract fun onCertificateKeyChange(newKey: String)
    abstract fun activate(newKey: CharSequence)
    abstract fun bindCard()
    abstract fun onStart()
}
