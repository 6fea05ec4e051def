/*
 * Binds one action item to a settings card, choosing between a real action and an inert
 * placeholder based only on whether the item has a title. onCreateView builds the bare card, and
 * onBindViewHolder casts the passed view and model to their concrete types, so it throws
 * ClassCastException if it gets anything else.
 */
package ru.valvonex.client.tv.ui.components.presenter.recommendations

import android.view.ViewGroup
import android.content.Context
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction
import ru.valvonex.client.tv.ui.components.card.recommendations.RecommendationSettingsActionCardView
import ru.valvonex.utils.ViewUtils

class RecommendationSettingsActionViewPresenter(context: Context) : BaseCardPresenter<RecommendationSettingsActionCardView, BaseAction>(context) {

    override fun onCreateView(): RecommendationSettingsActionCardView = RecommendationSettingsActionCardView(context)

    override fun onBindViewHolder(viewHolderGroup: ViewGroup, itemModel: Any?) {

        val viewHolder = viewHolderGroup as RecommendationSettingsActionCardView

        val item = itemModel as BaseAction
        // A null title makes the card a placeholder. Each branch sets all four views and
        // focusability, so the result never depends on what the card showed at its last bind.
        if (item.mTitle == null) {
            ViewUtils.setViewVisible(viewHolder.binding.icon, false)
            ViewUtils.setViewVisible(viewHolder.binding.title, false)
            ViewUtils.setViewVisible(viewHolder.binding.iconStub, true)
            ViewUtils.setViewVisible(viewHolder.binding.titleStub, true)
            // A card that cannot take focus cannot be selected with the remote, so the placeholder
            // acts as a gap in the row.
            viewHolder.setFocusable(false)
        } else {
            ViewUtils.setViewVisible(viewHolder.binding.icon, true)
            ViewUtils.setViewVisible(viewHolder.binding.title, true)
            ViewUtils.setViewVisible(viewHolder.binding.iconStub, false)
            ViewUtils.setViewVisible(viewHolder.binding.titleStub, false)
            viewHolder.setFocusable(true)
            // Title and icon are written only in this branch; the placeholder branch leaves the
            // hidden icon and title as they were.
            viewHolder.setTitle(item.mTitle)
            viewHolder.setIcon(item.mIconRes)
        }
    }
}
