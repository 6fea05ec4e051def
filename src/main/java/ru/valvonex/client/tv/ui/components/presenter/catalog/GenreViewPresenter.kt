/*
 * Binds a LocalGenreModel onto a compact tile card by copying its icon name and genre title. No
 * image is loaded and no unbind step is overridden.
 */
package ru.valvonex.client.tv.ui.components.presenter.catalog

import android.view.ViewGroup
import android.content.Context
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.common.LocalGenreModel
import ru.valvonex.client.tv.ui.components.card.tile.TileCompactCardView

class GenreViewPresenter(context: Context?) : BaseCardPresenter<TileCompactCardView, LocalGenreModel>(context!!) {
    public override fun onCreateView(): TileCompactCardView = TileCompactCardView(context, 1, 0.0f, true)

    public override fun onBindViewHolder(viewGroup: ViewGroup, itemModel: Any?) {

        val view = viewGroup as TileCompactCardView

        val item = itemModel as LocalGenreModel
        // The icon is passed by name, not as a loaded image.
        view.setIconName(item.mIconName)
        view.setCaption(item.mGenreTitle)
    }

    companion object
}
