/*
 * Handles a confirm-email event in the pincode flow. It first clears the error informer under the
 * default tag. It then hands the presenter a stream that runs the confirm-email interactor with
 * isPincodeFlow set and continues through ChatSetPincodeEventsProviderConfirmEmailMapper. Finally
 * it reports a button click to Rocket analytics, with the page impression and the pincode section
 * as context.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatRemoveErrorInformerState
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class ChatSetPincodeEventsProviderEventHandler(
    private val chatPresenter: ChatPresenter,
    private val provider: ChatSetPincodeEventsProvider,
    private val chatContextData: ChatContextData
) : suspend (ChatEvents.ConfirmEmail) -> Unit {
    override suspend fun invoke(unused: ChatEvents.ConfirmEmail) {
        chatPresenter.fireState(ChatRemoveErrorInformerState(ChatPresenter.DEFAULT_INFORMER_TAG))

        val disposable = provider.mConfirmEmailInteractor.doBusinessLogic(ConfirmEmailInteractor.Params(isPincodeFlow = true))
            .flatMap(ChatSetPincodeEventsProviderConfirmEmailMapper(provider, chatContextData, chatPresenter))

        chatPresenter.fire(disposable, ChatEvents.ConfirmEmail::class.java)

        // Логика Rocket'a
        val rocketPincode = provider.mRocketPincodeInteractor
        val clickElement = RocketUiFactory.primaryButton("send_email_and_pin_code", rocketPincode.mStringResourceWrapper.getString(2131952363))
        val sectionContainers = arrayOf<RocketUIElement>(
            rocketPincode.changePincodePageImpression(),
            RocketUiFactory.pincodeSection("send_email_and_pin_code", rocketPincode.mStringResourceWrapper.getString(2131952322))
        )
        // The click is reported in the same call that hands off the stream, outside that stream,
        // so it is logged whether the confirmation later succeeds or fails.
        rocketPincode.mRocket.click(clickElement, *sectionContainers)
    }
}
