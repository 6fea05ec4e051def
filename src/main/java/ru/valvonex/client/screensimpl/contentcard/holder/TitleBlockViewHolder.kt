/*
 * Shows the title block of a content card and reports it as seen. bindState passes the state to
 * the data-binding layout and asks ImageFetcher to load titleImageUrl into the title image view.
 * fireVisibility sends a single TitleVisibleEvent. recycleViews undoes the bind before the holder
 * is reused: it hides and empties the text and image and drops the event callbacks.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.screensimpl.contentcard.event.visibility.TitleVisibleEvent
import ru.valvonex.models.screen.state.contentcard.TitleBlockState
import ru.valvonex.screen.databinding.ContentCardTitleBlockLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class TitleBlockViewHolder(
    binding: ContentCardTitleBlockLayoutBinding
) : ContentCardBlockViewHolder<ContentCardTitleBlockLayoutBinding, TitleBlockState>(
    binding = binding
) {

    override fun bindState(binding: ContentCardTitleBlockLayoutBinding, state: TitleBlockState) {
        super.bindState(binding, state)
        binding.setState(state)
        // The image arrives through a callback that targets titleImage, so recycleViews must clear
        // that bitmap before the holder is reused.
        ImageFetcher.getInstance()
            .loadImage(state.titleImageUrl, ApplyImageToViewCallback(binding.titleImage))
    }

    override fun fireVisibility() {
        fireEvent(TitleVisibleEvent)
    }

    override fun recycleViews(binding: ContentCardTitleBlockLayoutBinding) {
        ViewUtils.setViewVisible(binding.titleText, false)
        ViewUtils.setViewVisible(binding.titleImage, false)
        binding.titleText.text = null
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.titleImage)
        // Drops the event callbacks so a recycled holder cannot fire events into the callbacks of
        // its previous bind.
        mEventCallbacks = null
    }
}
