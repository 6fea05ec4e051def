/*
 * Sends back and cancel events to Rocket for the informer offer. Both build the same superVpk
 * element, tagged with the informer source, and attach the content player page and player for the
 * given content id as context.
 */
package ru.valvonex.client.player.informer

import javax.inject.Inject

import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

class SvpkInformerRocketInteractor @Inject constructor(val mRocket: Rocket) {

    /**
     * Both methods take the same arguments and send empty details. This one calls back, while the
     * next calls cancel.
     */
    fun svpkOfferBack(contentId: Int, ruleId: Int, title: String) {
        mRocket.back(
            RocketUiFactory.superVpk(ruleId, SVPK_FROM, title),
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.contentPlayerPage(contentId),
            RocketUiFactory.contentPlayer(contentId)
        )
    }

    fun svpkOfferCancel(contentId: Int, ruleId: Int, title: String) {
        mRocket.cancel(
            RocketUiFactory.superVpk(ruleId, SVPK_FROM, title),
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.contentPlayerPage(contentId),
            RocketUiFactory.contentPlayer(contentId)
        )
    }

    companion object {
        /**
         * Source tag given to superVpk so every event from this class names the informer as its
         * origin.
         */
        private const val SVPK_FROM = "informer"
    }
}
