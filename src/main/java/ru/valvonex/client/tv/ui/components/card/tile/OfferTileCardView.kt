/*
 * Shows a package tile in a card that spans four columns, with zero as its float argument, and
 * exposes the tile from its binding. unbind resets nothing when the card is reused.
 */
package ru.valvonex.client.tv.ui.components.card.tile

import android.content.Context
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.CardViewOfferTileBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCustomCardView
import ru.valvonex.uikit.UiKitPackageTile

class OfferTileCardView(context: Context) : BaseCustomCardView<CardViewOfferTileBinding>(context, 4, 0.0f) {

    override fun getLayoutID(): Int = R.layout.card_view_offer_tile
    val packageTile: UiKitPackageTile
        get() = binding.packageTile

    override fun unbind() {}

    companion object
}
