/*
 * View holder for an upcoming fading episode card. bindState sets the episode state, applies the
 * big lower footer style and caches the episode id and season position. A poster click fires an
 * EpisodeItemClickEvent of type UPCOMING with the bound title and those cached values.
 */
package ru.valvonex.client.screensimpl.fadedcontent.adapter

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.fadedcontent.event.EpisodeItemClickEvent
import ru.valvonex.client.screens.state.UpcomingFadingEpisodeState
import ru.valvonex.screen.R
import ru.valvonex.screen.databinding.UpcomingFadingEpisodeLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class UpcomingFadingEpisodesViewHolder : SubscribableScreenViewHolder<UpcomingFadingEpisodeLayoutBinding, UpcomingFadingEpisodeState> {

    /**
     * Written by bindState and read when the poster is clicked, so a click describes the last
     * bound episode. Both stay 0 until the first bind.
     */
    internal var mSeasonPosition = 0
    internal var mEpisodeId = 0

    constructor(layoutBinding: UpcomingFadingEpisodeLayoutBinding) : super(layoutBinding)

    override fun createClicksCallbacks(binding: UpcomingFadingEpisodeLayoutBinding) {
        binding.poster
            .setOnClickListener { v ->
                bus.fireEvent(
                    EpisodeItemClickEvent(
                        binding.mEpisode.title,
                        mSeasonPosition,
                        mEpisodeId,
                        EpisodeItemClickEvent.Type.UPCOMING
                    )
                )
            }
    }

    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
        return null
    }

    override fun recycleViews(binding: UpcomingFadingEpisodeLayoutBinding) {
        // Only the poster image is cleared here. This layout has no faded overlay to release.
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.imageView)
    }

    override fun bindState(binding: UpcomingFadingEpisodeLayoutBinding, state: UpcomingFadingEpisodeState) {
        binding.setEpisode(state)
        // The footer style is applied on each bind, so recycled holders keep the same footer.
        binding.poster.setFooterStyle(R.style.PosterLowerFooterBig)
        mEpisodeId = state.id
        mSeasonPosition = state.seasonPosition
    }

}
