/*
 * Serves as a state-machine state handler that ignores the state it gets and reports a page
 * impression for the certificate activation page.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCertificateActivationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.rocket.RocketUIElement

internal class CertificateActivationPageImpressionHandler(private val presenter: ChatPresenter) :
    (ChatStateMachineRepository.State) -> Unit {

    override fun invoke(state: ChatStateMachineRepository.State) {
        val certificateInteractor: RocketCertificateActivationInteractor = presenter.mRocketActivateCertificateInteractor
        // The page is built with false, as PurchaseOptionClickHandler also builds it for its click
        // report.
        val certificateActivationPage: RocketUIElement = certificateInteractor.getCertificateActivationPage(false)
        certificateInteractor.rocket.pageImpression(certificateActivationPage)
    }
}
