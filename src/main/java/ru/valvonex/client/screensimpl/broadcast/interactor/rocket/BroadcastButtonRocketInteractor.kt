package ru.valvonex.client.screensimpl.broadcast.interactor.rocket

import javax.inject.Inject

import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.Rocket

class BroadcastButtonRocketInteractor @Inject constructor(val mRocket: Rocket, private val mBroadcastPageInteractor: BroadcastPageInteractor) {

    companion object {

        @JvmStatic
        fun buildDetails(broadcastInfo: BroadcastInfo): RocketBaseEvent.Details {
            val productOption = broadcastInfo.product_options.findMinimumUserPrice()
            return productOption?.let { option ->
                val details = RocketBaseEvent.Details()
                details.put("user_price", option.price)
                if (option.user_price != productOption.price) {
                    details.put(option.user_price, "discount_user_price")
                }
                RocketDetailsCreator.addMonetization(details, broadcastInfo.paid_types)
                details
            } ?: RocketDetailsCreator.createMonetization(broadcastInfo.paid_types)
        }
    }
}
