/*
 * Builds MiniPromoItemState objects from a Promo for two list item types. create makes a mini
 * promo item with an age rating and an 854x408 image. createTheme makes a theme item and leaves
 * the age rating unset.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.promo.Promo
import ru.valvonex.models.screen.state.MiniPromoItemState

class MiniPromoItemStateFactory {
    companion object {
        @JvmStatic
        fun create(promo: Promo): MiniPromoItemState {
            return MiniPromoItemState().apply {
                this.id = promo.id
                this.viewType = RecyclerViewTypeImpl.MINI_PROMO_ITEM.viewType
                this.ageRating = promo.getRestrict()
                this.imageUrl = PosterUtils.getPromoImageUrl(promo, "854x408")
                this.title = promo.title
            }
        }

        @JvmStatic
        fun createTheme(promo: Promo): MiniPromoItemState {
            return MiniPromoItemState().apply {
                this.id = promo.id
                this.viewType = RecyclerViewTypeImpl.THEME_ITEM.viewType
                // When the first image lookup returns null, the 854x408 image that create uses is
                // taken instead.
                this.imageUrl = PosterUtils.getPromoImageUrl(promo, "782\u0445638")
                    ?: PosterUtils.getPromoImageUrl(promo, "854x408")
                this.title = promo.title
            }
        }
    }
}
