/*
 * Card presenter that creates LoadingCardView placeholders and ignores binding, so every item
 * shows the same stub.
 */
package ru.valvonex.client.arch.uicomponent.card

import android.content.Context
import android.view.ViewGroup
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter

class LoadingViewPresenter : BaseCardPresenter<ViewGroup, LoadingModel> {
    private val columnCount: Int
    private val ratio: Float
    private val isEven: Boolean
    private val cardHeight: Int

    /**
     * context must not be null, or the non-null assertion throws. cardHeight is set to 0 here so
     * that onCreateView sizes the card by ratio.
     */
    constructor(context: Context?, columnCount: Int, ratio: Float, isEven: Boolean) : super(context!!) {
        this.columnCount = columnCount
        this.ratio = ratio
        this.isEven = isEven
        this.cardHeight = 0
    }

    constructor(context: Context?, columnCount: Int, cardHeight: Int, isEven: Boolean): super(context!!) {
        this.columnCount = columnCount
        this.cardHeight = cardHeight
        this.ratio = 0f
        this.isEven = isEven
    }

    /**
     * A nonzero cardHeight selects the fixed-height card. Otherwise the card's height is its grid
     * width divided by ratio.
     */
    override fun onCreateView(): ViewGroup {
        return if (cardHeight != 0) LoadingCardView(context, columnCount, cardHeight, isEven)
        else LoadingCardView(context, columnCount, ratio, isEven)
    }

    override fun onBindViewHolder(parent: ViewGroup, item: Any?) {
        //ignored
    }

    override fun onUnbindViewHolder(parent: ViewGroup) {
        //ignored
    }
}
