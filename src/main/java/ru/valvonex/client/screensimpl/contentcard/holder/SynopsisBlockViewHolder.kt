/*
 * Binds a synopsis block through the generated binding state and reports visibility with the
 * single SynopsisVisibleEvent object, which carries no item range.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.screensimpl.contentcard.event.visibility.SynopsisVisibleEvent
import ru.valvonex.models.screen.state.contentcard.SynopsisBlockState
import ru.valvonex.screen.databinding.ContentCardSynopsisBlockLayoutBinding
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class SynopsisBlockViewHolder(binding: ContentCardSynopsisBlockLayoutBinding) :
    ContentCardBlockViewHolder<ContentCardSynopsisBlockLayoutBinding, SynopsisBlockState>(binding) {

    override fun bindState(binding: ContentCardSynopsisBlockLayoutBinding, state: SynopsisBlockState) {
        super.bindState(binding, state)
        binding.setState(state)
    }

    override fun fireVisibility() {
        fireEvent(SynopsisVisibleEvent)
    }

    /**
     * Clears the synopsis text and hides the body instead of calling the base recycle, and drops
     * the callbacks so a recycled holder fires no events.
     */
    override fun recycleViews(binding: ContentCardSynopsisBlockLayoutBinding) {
        binding.synopsis.text = null
        ViewUtils.setViewVisible(binding.body, false)
        mEventCallbacks = null
    }
}
