/*
 * Binds a quality option to a plate tile, filling the title, status and price caption. It clears
 * all three when the view is unbound. Each instance builds cards for one column count, and the
 * selector below picks among those instances.
 */
package ru.valvonex.client.tv.ui.components.presenter.billing

import android.content.Context
import android.view.ViewGroup
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.billing.LocalQualityModel
import ru.valvonex.client.tv.ui.components.card.tile.PlateTileCardView

class QualityViewPresenter(context: Context?, val columnCount: Int) :
    BaseCardPresenter<PlateTileCardView, LocalQualityModel>(context!!) {

    /**
     * The fixed column count and true are passed to every card this instance creates.
     */
    override fun onCreateView(): PlateTileCardView = PlateTileCardView(context, columnCount, true)

    override fun onBindViewHolder(viewHolder: ViewGroup, item: Any?) {
        val model = item as LocalQualityModel
        val plateTileCardView = viewHolder as PlateTileCardView

        plateTileCardView.setTitle(model.mTitle)
        plateTileCardView.setStatus(model.mStatus)
        plateTileCardView.setCaption(model.mPrice)
    }

    /**
     * Clearing the three texts means a recycled card keeps no title, status or price from the item
     * it showed before.
     */
    override fun onUnbindViewHolder(viewHolder: ViewGroup) {
        val plateTileCardView = viewHolder as PlateTileCardView
        plateTileCardView.setTitle(null)
        plateTileCardView.setStatus(null)
        plateTileCardView.setCaption(null)
    }
}
