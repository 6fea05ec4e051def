/*
 * Turns a Promo into a PromoItemState for a recycler list: it copies the id and the age
 * restriction, sets the promo item view type, and gets the image URL from PosterUtils at the size
 * 1536x468.
 */
package ru.valvonex.pages.factory

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.promo.Promo
import ru.valvonex.models.screen.state.PromoItemState

class PromoItemStateFactory {
    companion object {
        @JvmStatic
        fun create(promo: Promo): PromoItemState {
            val promoItemState = PromoItemState()
            promoItemState.id = promo.id
            promoItemState.viewType = RecyclerViewTypeImpl.PROMO_ITEM.viewType
            promoItemState.imageUrl = PosterUtils.getPromoImageUrl(promo, "1536x468")
            promoItemState.ageRating = promo.restrict
            return promoItemState
        }
    }
}
