/*
 * Inflates the mini promo news layout as a two-column card with zero ratio and binds no data, so
 * unbind has nothing to reset.
 */
package ru.valvonex.client.arch.uicomponent.card

import android.content.Context
import ru.valvonex.arch.R
import ru.valvonex.arch.databinding.CardViewMiniPromoNewsBinding

class MiniPromoNewsLoadingCardView(context: Context?) : BaseCardView<CardViewMiniPromoNewsBinding>(context, 2, 0f, false) {
    override fun getLayoutID(): Int = R.layout.card_view_mini_promo_news

    override fun unbind() {}

    companion object

}
