/*
 * Logs a Rocket section impression for a successful pincode reminder. SendPincodeResultMapper
 * attaches it with doOnNext, so it runs once for each result of the EDIT_PINCODE_EVENT request.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class SendPincodeSuccessConsumer(private val eventsProvider: ChatSetPincodeEventsProvider) :
    Consumer<RequestResult<*>> {

    @Throws(Throwable::class)
    override fun accept(t: RequestResult<*>) {
        with(eventsProvider.mRocketPincodeInteractor) {
            // The impression carries the remind_pin_code_success section, no UI elements, empty
            // details and the change-pincode page.
            mRocket.sectionImpression(
                RocketUiFactory.pincodeSection(
                    "remind_pin_code_success",
                    mStringResourceWrapper.getString(2131952322)
                ),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                changePincodePageImpression()
            )
        }
    }
}
