/*
 * Binds a landing button model to a teaser tile card, sizing the tile to a grid item width and
 * setting its picture name and caption. GridHelper's column count is used unchanged when the card
 * is built, but at bind time it is reduced when it exceeds three.
 */
package ru.valvonex.client.tv.ui.components.presenter.myivi

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.arch.databinding.LandingButtonsTeaserTileBinding
import ru.valvonex.client.arch.model.LocalLandingButtonsModel
import ru.valvonex.client.arch.uicomponent.card.LandingButtonsCardView
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.uikit.GridHelper

class LandingButtonsPresenter(context: Context?) : BaseCardPresenter<LandingButtonsCardView, LocalLandingButtonsModel>(context!!) {

    override fun onCreateView(): LandingButtonsCardView {
        val columnsCount = GridHelper.getColumnsCount(1, context)
        return LandingButtonsCardView(context, columnsCount, false)
    }

    override fun onBindViewHolder(viewGroup: ViewGroup, item: Any?) {
        val localLandingButtonsModel = item as LocalLandingButtonsModel
        val landingButtonsCardView = viewGroup as LandingButtonsCardView
        var columnsCount = GridHelper.getColumnsCount(1, landingButtonsCardView.context)
        // Counts above three drop by two, so 5 becomes 3 and 4 becomes 2, while 3 or fewer are
        // kept.
        if (columnsCount > 3) {
            columnsCount -= 2
        }
        val params = (landingButtonsCardView.binding as LandingButtonsTeaserTileBinding).teaserTile.layoutParams
        params.width = GridHelper.getItemWidth(landingButtonsCardView.context, 1, columnsCount)
        (landingButtonsCardView.binding as LandingButtonsTeaserTileBinding).teaserTile.layoutParams = params
        val button = localLandingButtonsModel.button
        // A null button passes null for both the picture name and the caption.
        landingButtonsCardView.setPictureName(button?.caption_image)
        landingButtonsCardView.setCaption(button?.caption)
    }

    override fun onUnbindViewHolder(viewGroup: ViewGroup) {
        (viewGroup as LandingButtonsCardView).unbind()
    }
}
