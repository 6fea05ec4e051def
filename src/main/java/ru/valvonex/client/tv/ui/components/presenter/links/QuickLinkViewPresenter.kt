/*
 * Presents quick-link cards: the base presenter gets a new QuickLinkCardView from onCreateView,
 * onBindViewHolder fills it from a LocalQuickLinkModel, and onUnbindViewHolder releases it when it
 * leaves the row.
 */
package ru.valvonex.client.tv.ui.components.presenter.links

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.arch.databinding.CardViewQuickLinkBinding
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.common.LocalQuickLinkModel
import ru.valvonex.client.tv.ui.components.card.links.QuickLinkCardView
import ru.valvonex.utils.ViewUtils

class QuickLinkViewPresenter(context: Context) :
    BaseCardPresenter<QuickLinkCardView, LocalQuickLinkModel>(context) {

    override fun onCreateView(): QuickLinkCardView =
        QuickLinkCardView(context)

    override fun onBindViewHolder(view: ViewGroup, item: Any?) {
        // Both casts throw ClassCastException for any other item or view type, so this presenter
        // must only be used for LocalQuickLinkModel rows.
        val model = item as LocalQuickLinkModel
        val quickLinkCard = view as QuickLinkCardView
        with(quickLinkCard) {
            setTitle(model.title)
            setIcon(model.icon)
            // The spacer view inside the card binding is shown only when the model asks for
            // padding.
            ViewUtils.setViewVisible((binding as CardViewQuickLinkBinding).space, model.isNeedPadding)
            showStub(model.isStub)
        }
    }

    override fun onUnbindViewHolder(view: ViewGroup) {
        (view as QuickLinkCardView).unbind()
    }
}
