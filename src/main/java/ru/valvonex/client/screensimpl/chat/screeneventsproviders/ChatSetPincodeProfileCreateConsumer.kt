/*
 * Consumer that reports the set_profile section impression for each emitted item, using the
 * set-profile header string and the set-pin page impression; the item itself is ignored.
 * ChatSetPincodeEnableSkipAction attaches it to its create-profile success request.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.R

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class ChatSetPincodeProfileCreateConsumer(
    private val provider: ChatSetPincodeEventsProvider,
) : Consumer<Any> {

    override fun accept(t: Any) = with(provider.mRocketPincodeInteractor) {
        mRocket.sectionImpression(
            RocketUiFactory.pincodeSection(
                "set_profile",
                mStringResourceWrapper.getString(R.string.pincode_pro_title_set_profile_header)
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            *arrayOf(setPincodePageImpression())
        )
    }
}
