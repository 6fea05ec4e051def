/*
 * Holds shared behaviour for episode-style cards. View creation and unbinding are final, so every
 * subclass gets the same SlimPosterThumbCardView and the same cleanup. Binding casts the arguments
 * and hands them to an overridable typed hook, which by default does nothing.
 */
package ru.valvonex.client.tv.ui.components.presenter.common

import android.view.ViewGroup
import android.content.Context
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.ui.components.card.poster.SlimPosterThumbCardView
import ru.valvonex.tools.StringResourceWrapper

abstract class BaseEpisodeViewPresenter<T : Any?>(
    context: Context?,
    @JvmField val mResourcesWrapper: StringResourceWrapper,
) : BaseCardPresenter<SlimPosterThumbCardView, T>(context!!) {

    final override fun onCreateView(): SlimPosterThumbCardView = SlimPosterThumbCardView(context, 1, 0.0f)

    public override fun onBindViewHolder(viewGroup: ViewGroup, itemModel: Any?) {
        val view = viewGroup as SlimPosterThumbCardView
        // T is erased at runtime, so this cast is unchecked. A model of the wrong type fails only
        // where the subclass uses it.
        val item = itemModel as T
        onBindViewHolder(item, view)
    }

    // Subclasses fill the card for their own item type here.
    open fun onBindViewHolder(item: T, view: SlimPosterThumbCardView) {
    }

    final override fun onUnbindViewHolder(viewGroup: ViewGroup) {
        val view = viewGroup as SlimPosterThumbCardView
        view.unbind()
    }

    companion object
}
