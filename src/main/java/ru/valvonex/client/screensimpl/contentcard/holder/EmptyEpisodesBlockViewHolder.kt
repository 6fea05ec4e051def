/*
 * Shows a placeholder for the seasons-and-episodes block before its data arrives: binding fills
 * the tabs with one placeholder tab and starts a shimmer on it. Recycling clears the tabs and
 * drops the event callbacks, so a reused view starts empty.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.screen.R
import ru.valvonex.screen.databinding.ContentCardEmptyEpisodesBlockLayoutBinding
import ru.valvonex.uikit.tabs.UiKitTabs

/**
 * Специальный ViewHolder для блока сезонов и серий, когда еще нет информации, но мы не можем еще не отрисовать элемент
 * */
@StabilityInferred(parameters = 0)
class EmptyEpisodesBlockViewHolder(binding: ContentCardEmptyEpisodesBlockLayoutBinding) :
    ContentCardBlockViewHolder<ContentCardEmptyEpisodesBlockLayoutBinding, EpisodesBlockState>(binding) {
    override fun bindState(binding: ContentCardEmptyEpisodesBlockLayoutBinding, state: EpisodesBlockState) {
        super.bindState(binding, state)
        binding.executePendingBindings()
        binding.tabs.setItems(arrayOf(UiKitTabs.Data(binding.tabs.resources.getString(R.string.empty_item_body_1))))
        // The shimmer is posted to the view's message queue, so it starts after the bind call has
        // applied the new tab items.
        binding.tabs.post { binding.tabs.shimmerIfPossible(true, true) }
    }

    override fun recycleViews(binding: ContentCardEmptyEpisodesBlockLayoutBinding) {
        (binding as ContentCardEmptyEpisodesBlockLayoutBinding).tabs.let {
            it.mCurrentItemPosition = -1
            it.setItems(emptyArray())
        }
        // Callbacks are cleared so a recycled holder fires no events to the handler of its
        // previous bind.
        mEventCallbacks = null
    }
}
