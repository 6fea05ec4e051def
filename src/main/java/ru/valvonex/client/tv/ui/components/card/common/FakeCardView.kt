/*
 * Placeholder card that fills the leftover cells of a grid. It inflates card_view_fake and passes
 * its column count, even-grid flag and height to BaseCardView in that order.
 */
package ru.valvonex.client.tv.ui.components.card.common

import android.annotation.SuppressLint
import android.content.Context
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.CardViewFakeBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView

/**
 * Пустышка для заполнения остатка в гриде
 */
@SuppressLint("ViewConstructor")
class FakeCardView(
    context: Context?,
    columnCount: Int,
    height: Int,
    isEvenGrid: Boolean
) : BaseCardView<CardViewFakeBinding>(
    context,
    columnCount,
    isEvenGrid,
    height
) {
    override fun getLayoutID(): Int = R.layout.card_view_fake

    /**
     * Nothing is ever bound to this card, so unbinding has nothing to clear.
     */
    override fun unbind() {}
}
