/*
 * Reports the broadcast page's primary button to Rocket, as an impression when the button is shown
 * and as a click when it is pressed. Both events carry the same button element, the price details
 * from buildDetails, and the page element from BroadcastPageInteractor, so the two events describe
 * the button identically.
 */
package ru.valvonex.client.screensimpl.broadcast.interactor.rocket

import javax.inject.Inject

import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.screen.BroadcastButtonType
import ru.valvonex.models.screen.state.BroadcastScreenState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class BroadcastButtonRocketInteractor @Inject constructor(val mRocket: Rocket, private val mBroadcastPageInteractor: BroadcastPageInteractor) {

    /** The broadcast button was shown: its impression on the broadcast page, with the price details. */
    fun createAndSendRocketEventByDisplayEvent(
        broadcastButtonType: BroadcastButtonType?,
        broadcastButtonText: String?,
        broadcastInfo: BroadcastInfo,
        broadcastScreenState: BroadcastScreenState,
    ) {
        // Unlike the click, an impression passes RocketUIElement.EMPTY_ARRAY between the button
        // and the details.
        mRocket.sectionImpression(
            RocketUiFactory.primaryButton(broadcastButtonType?.token, broadcastButtonText),
            RocketUIElement.EMPTY_ARRAY,
            buildDetails(broadcastInfo),
            mBroadcastPageInteractor.page(broadcastInfo, broadcastScreenState)
        )
    }

    /** The broadcast button was clicked: the click on the broadcast page, with the price details. */
    fun createAndSendRocketEventByClickEvent(
        broadcastButtonType: BroadcastButtonType?,
        broadcastButtonText: String?,
        broadcastInfo: BroadcastInfo,
        broadcastScreenState: BroadcastScreenState,
    ) {
        mRocket.click(
            RocketUiFactory.primaryButton(broadcastButtonType?.token, broadcastButtonText),
            buildDetails(broadcastInfo),
            mBroadcastPageInteractor.page(broadcastInfo, broadcastScreenState)
        )
    }

    companion object {

        @JvmStatic
        fun buildDetails(broadcastInfo: BroadcastInfo): RocketBaseEvent.Details {
            // If findMinimumUserPrice yields null, the elvis branch builds details from paid_types
            // alone through createMonetization.
            val productOption = broadcastInfo.product_options.findMinimumUserPrice()
            return productOption?.let { option ->
                val details = RocketBaseEvent.Details()
                // option and productOption are the same object. With price 299 and user_price 199,
                // both keys are written; if both are 299, only "user_price" 299 is written.
                details.put(option.price, "user_price")
                if (option.user_price != productOption.price) {
                    details.put(option.user_price, "discount_user_price")
                }
                // The monetization is added to the same details object that already holds the
                // prices.
                RocketDetailsCreator.addMonetization(details, broadcastInfo.paid_types)
                details
            } ?: RocketDetailsCreator.createMonetization(broadcastInfo.paid_types)
        }
    }
}
