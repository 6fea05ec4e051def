/*
 * Binds the actions block state through the layout's data binding and turns taps on the share,
 * download and watch-later buttons into click events passed to fireEvent. Each listener fires a
 * fixed event object with no payload, so the receiver learns only which button was tapped.
 * Recycling hides the block body and drops mEventCallbacks.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import ru.valvonex.client.screensimpl.contentcard.event.click.DownloadClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.ShareClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.WatchLaterClickEvent
import ru.valvonex.models.screen.state.contentcard.ActionsBlockState
import ru.valvonex.screen.databinding.ContentCardActionsBlockLayoutBinding
import ru.valvonex.utils.ViewUtils

class ActionsBlockViewHolder(binding: ContentCardActionsBlockLayoutBinding) :
    ContentCardBlockViewHolder<ContentCardActionsBlockLayoutBinding, ActionsBlockState>(binding) {

    override fun bindState(
        binding: ContentCardActionsBlockLayoutBinding,
        state: ActionsBlockState,
    ) {
        super.bindState(binding, state)
        binding.setState(state)
    }

    override fun createClicksCallbacks(binding: ContentCardActionsBlockLayoutBinding) {
        // The listeners are attached once per call to createClicksCallbacks; they do not read the
        // bound state, so rebinding does not need to re-create them.
        binding.actionShare.setOnClickListener { fireEvent(ShareClickEvent) }
        binding.actionDownload.setOnClickListener { fireEvent(DownloadClickEvent) }
        binding.actionWatchLater.setOnClickListener { fireEvent(WatchLaterClickEvent) }
    }

    override fun recycleViews(binding: ContentCardActionsBlockLayoutBinding) {
        // Hiding the body on recycle means a reused view starts hidden.
        ViewUtils.setViewVisible(binding.body, false)
        mEventCallbacks = null
    }
}
