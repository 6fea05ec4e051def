/*
 * Turns promo items into analytics UI elements and detail entries for the shared rocket base
 * interactor. createItem picks a poster that depends on window width and builds a promo element
 * with a 1-based position. createItemDetails records whether the promo title is shown as an image
 * or as text.
 */
package ru.valvonex.client.screensimpl.audio.blocks.promo

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.audio.AudioScreenRocketInteractor
import ru.valvonex.client.screensimpl.audio.blocks.BaseRocketInteractor
import ru.valvonex.client.utils.PosterUtilsKt
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.promo.PromoInfo
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.ScreenUtils

class PromoBlockRocketInteractor @Inject constructor(
    rocketInteractor: AudioScreenRocketInteractor,
    private val resources: ResourcesWrapper,
) : BaseRocketInteractor<PromoInfo>(
    rocketInteractor = rocketInteractor,
) {
    override fun createItem(index: Int, value: Any?): RocketUIElement {
        // Throws ClassCastException if the value is not a PromoInfo.
        val item = value as PromoInfo
        // The poster choice depends on ScreenUtils.isWindowWidth600dp. If no poster is found, the
        // element gets a null poster id.
        val promoPoster = PosterUtilsKt.getPromoPoster(item.images, ScreenUtils.isWindowWidth600dp(resources))
        return RocketUiFactory.promoElement(
            item.promoId,
            index + 1,
            item.title,
            promoPoster?.id,
        )
    }

    override fun createItemDetails(item: BaseValue): RocketBaseEvent.Details {
        // The cast throws ClassCastException for other values and smart-casts item to PromoInfo
        // for the rest of the method.
        item as PromoInfo
        return RocketBaseEvent.Details().also {
            // The entry is "image" when the object info has a title image. Otherwise it is "text",
            // which includes the case where getObjectInfo returns null.
            it.put(if (item.getObjectInfo()?.getTitleImage() != null) "image" else "text", "promo_title_type"
            )
        }
    }
}
