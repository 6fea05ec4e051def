/*
 * Shows a saved search preset as a card titled with its query text. Bind writes the title and a
 * description, and unbind calls the card's own unbind; the context must be non-null or
 * construction throws.
 */
package ru.valvonex.client.tv.ui.components.presenter.search

import android.view.ViewGroup
import android.content.Context
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.search.LocalPresetModel
import ru.valvonex.client.tv.ui.components.card.search.PresetCardView
import ru.valvonex.models.SearchPreset

class PresetViewPresenter(context: Context?) : BaseCardPresenter<PresetCardView, LocalPresetModel>(context!!) {

    override fun onCreateView(): PresetCardView {
        return PresetCardView(context)
    }

    override fun onBindViewHolder(viewHolderGroup: ViewGroup, itemModel: Any?) {

        val viewHolder = viewHolderGroup as PresetCardView

        val item = itemModel as LocalPresetModel
        // The wrapped model must be a SearchPreset, or the cast throws ClassCastException.
        viewHolder.setTitle((item.model as SearchPreset).query)
        // Every preset card gets the same fixed content description, whatever its query.
        viewHolder.setContentDescription("preset")
    }

    override fun onUnbindViewHolder(view: ViewGroup) {
        val viewHolder = view as PresetCardView
        viewHolder.unbind()
    }
}
