/*
 * Runs on entry into the payment state set up by ChatPaymentScenarioSetup6. It first calls
 * removeBubbles for every Payment constant. It then reads a certificate, URL and web view from the
 * event data and appends two items in order: a buy-from-new-card message built from the
 * certificate, then a saved-card web view built from the URL and web view. The data must be a
 * ChatAddCardInteractor.UrlWebviewCert.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import kotlin.Pair
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.ChatAddCardInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

class ChatPaymentScenarioSetup6OnEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function3<ChatStateMachineRepository.Event, Any?, Boolean, Unit> {

    override fun invoke(
        event: ChatStateMachineRepository.Event,
        data: Any?,
        fromBundle: Boolean,
    ) {
        // removeBubbles is called for each Payment constant before anything is added, so the two
        // new items are appended after any cleanup.
        ChatPaymentItemProvider.Payment.values().forEach { chatItems.removeBubbles(it) }

        // Unchecked cast: if data is null or of any other type, this throws before the list is
        // changed further.
        val cert = data as ChatAddCardInteractor.UrlWebviewCert

        chatItems.add(
            ChatPaymentItemProvider.Payment.BUY_FROM_NEW_CARD_MESSAGE.create(
                resourcesWrapper,
                cert.cert
            )
        )
        // The URL comes first in the Pair and the web view second, so create must read them in
        // that order.
        chatItems.add(
            ChatPaymentItemProvider.Payment.SAVED_CARD_WEB_VIEW.create(
                resourcesWrapper,
                Pair(cert.url, cert.webview)
            )
        )
    }
}
