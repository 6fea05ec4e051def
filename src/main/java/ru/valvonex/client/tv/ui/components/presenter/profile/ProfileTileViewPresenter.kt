/*
 * Binds a profile menu entry to a TileRegularCardView, setting the bulb flag, the icon name and a
 * caption read from the model's string resource id.
 */
package ru.valvonex.client.tv.ui.components.presenter.profile

import android.content.Context
import android.view.ViewGroup
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileMenuModel
import ru.valvonex.client.tv.ui.components.card.tile.TileRegularCardView

class ProfileTileViewPresenter(context: Context?, @JvmField val isEven: Boolean) : BaseCardPresenter<TileRegularCardView, LocalProfileMenuModel>(context!!) {

    override fun onCreateView(): TileRegularCardView {
        // isEven is fixed per presenter and only passed to the card view constructor, so every
        // card this presenter creates gets the same value.
        return TileRegularCardView(context, 1, 0.0f, isEven)
    }

    override fun onBindViewHolder(vg: ViewGroup, item: Any?) {
        val data = item as LocalProfileMenuModel
        val view = vg as TileRegularCardView
        view.setHasBulb(data.mIsBulbVisible)
        view.setIconName(data.mIconName)
        view.setCaption(context.resources.getString(data.mTitleRes))
    }

    companion object
}
