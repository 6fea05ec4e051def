/*
 * Reports promo items as promo elements. The image id comes from the promo's image for the format
 * string given at construction.
 */
package ru.valvonex.pages.interactor.rocket

import ru.valvonex.models.pages.Block
import ru.valvonex.models.promo.LightPromo
import ru.valvonex.pages.RocketParents
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

open class PromoRocketPagesInteractor(block: Block, rocket: Rocket, rocketParents: RocketParents, val format: String) :
    BaseRocketPagesBlockInteractor<LightPromo>(block, rocket, rocketParents) {

    /**
     * The hook is final, null data yields no element, and an image missing for the format is sent
     * as a null id.
     */
    final override fun getRocketItemInitiator(position: Int, data: Any?): RocketUIElement? {
        val promo = data as LightPromo?
        return promo?.let { RocketUiFactory.promoElement(it.id, position, it.title, it.getImageByFormat(format)?.id) }
    }
}
