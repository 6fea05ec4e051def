/*
 * Reports a Rocket section impression for a successful send of the email and pin code, together
 * with the change-pincode page impression. The mapper attaches it with doOnNext, so accept runs
 * once per item the request emits and ignores the item itself.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class ChatSetPincodeEventsProviderSectionImpressionConsumer(
    private val provider: ChatSetPincodeEventsProvider
) : Consumer<Any> {
    override fun accept(unused: Any) {
        val rocketPincode = provider.mRocketPincodeInteractor
        val section = RocketUiFactory.pincodeSection("send_email_and_pin_code_success", rocketPincode.mStringResourceWrapper.getString(2131952322))
        val pages = arrayOf(
            rocketPincode.changePincodePageImpression()
        )

        rocketPincode.mRocket.sectionImpression(section, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, *pages)
    }
}
