/*
 * Section that pairs the UPCOMING_FADING_EPISODE_ITEM view type with
 * UpcomingFadingEpisodesViewHolder. It builds the holder from an upcoming fading episode binding.
 */
package ru.valvonex.client.screensimpl.fadedcontent.adapter

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.adapter.Section
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.screen.databinding.UpcomingFadingEpisodeLayoutBinding

class UpcomingFadingEpisodeStateSection
    : Section<UpcomingFadingEpisodeLayoutBinding, UpcomingFadingEpisodesViewHolder> {

    override fun createViewHolder(viewDataBinding: ViewDataBinding): SubscribableScreenViewHolder<*, *> {
        // The binding given must be an UpcomingFadingEpisodeLayoutBinding, or the cast throws
        // ClassCastException.
        val binding = viewDataBinding as UpcomingFadingEpisodeLayoutBinding
        return UpcomingFadingEpisodesViewHolder(binding)
    }

    override fun getRecyclerViewType(): RecyclerViewTypeImpl {
        return RecyclerViewTypeImpl.UPCOMING_FADING_EPISODE_ITEM
    }
}
