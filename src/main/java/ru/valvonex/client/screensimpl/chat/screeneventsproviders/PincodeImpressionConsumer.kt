/*
 * Holds two RxJava consumers that report a pincode section impression for each RequestResult they
 * receive, whatever its content.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketPincodeInteractor
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class PincodeImpressionConsumer(
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider
) : Consumer<RequestResult<*>> {

    override fun accept(t: RequestResult<*>) {
        // Reports an impression of the pincode settings section
        val rocketPincodeInteractor: RocketPincodeInteractor = provider.mRocketPincodeInteractor
        // Builds the section element from a fixed identifier and a title read through the
        // interactor's string resource wrapper.
        val element: RocketUIElement = RocketUiFactory.pincodeSection(
            "pin_code_settings",
            rocketPincodeInteractor.mStringResourceWrapper.getString(2131952327)
        )
        // The impression is sent with no child elements and empty event details.
        rocketPincodeInteractor.mRocket.sectionImpression(
            element,
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY
        )
    }
}

/**
 * Takes its interactor from a ChatSetPincodeEventsProvider and hands the report to
 * setPincodeSectionImpression with true, instead of building the element itself.
 */
internal class PincodeImpressionConsumer1(private val provider: ChatSetPincodeEventsProvider): Consumer<RequestResult<*>> {
    override fun accept(requestResult: RequestResult<*>) {
        provider.mRocketPincodeInteractor.setPincodeSectionImpression(true)
    }
}
