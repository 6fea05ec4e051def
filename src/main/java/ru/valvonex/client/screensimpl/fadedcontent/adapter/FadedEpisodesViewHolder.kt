/*
 * View holder for a faded episode card. bindState puts the episode state into the binding and
 * caches its id and season position. A poster click fires an EpisodeItemClickEvent of type FADED
 * with the bound title and those cached values. Recycling clears both the poster image and its
 * faded overlay.
 */
package ru.valvonex.client.screensimpl.fadedcontent.adapter

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.fadedcontent.event.EpisodeItemClickEvent
import ru.valvonex.client.screens.state.FadedEpisodeState
import ru.valvonex.screen.databinding.FadedEpisodeLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class FadedEpisodesViewHolder : SubscribableScreenViewHolder<FadedEpisodeLayoutBinding, FadedEpisodeState> {

    /**
     * Set by bindState so the click listener reports the episode bound last. Both stay 0 until the
     * first bind.
     */
    internal var mSeasonPosition = 0
    internal var mEpisodeId = 0

    constructor(layoutBinding: FadedEpisodeLayoutBinding) : super(layoutBinding)

    override fun createClicksCallbacks(binding: FadedEpisodeLayoutBinding) {
        binding.poster
            .setOnClickListener { v ->
                bus.fireEvent(
                    EpisodeItemClickEvent(
                        binding.mEpisode.title,
                        mSeasonPosition,
                        mEpisodeId,
                        EpisodeItemClickEvent.Type.FADED
                    )
                )
            }
    }

    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
        return null
    }

    override fun recycleViews(binding: FadedEpisodeLayoutBinding) {
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.imageView)
        // Only this holder also clears the faded overlay, because only the faded layout draws one.
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.fadedOverlayView)
    }

    override fun bindState(binding: FadedEpisodeLayoutBinding, state: FadedEpisodeState) {
        binding.setEpisode(state)
        // The ids must be cached here because the listener reads these fields and does not read
        // the state.
        mEpisodeId = state.id
        mSeasonPosition = state.seasonPosition
    }

}
