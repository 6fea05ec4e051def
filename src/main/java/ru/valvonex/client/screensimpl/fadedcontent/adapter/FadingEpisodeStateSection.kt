/*
 * Section that pairs the FADING_EPISODE_ITEM view type with FadingEpisodesViewHolder. It builds
 * the holder from a fading episode layout binding.
 */
package ru.valvonex.client.screensimpl.fadedcontent.adapter

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.adapter.Section
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.screen.databinding.FadingEpisodeLayoutBinding

class FadingEpisodeStateSection
    : Section<FadingEpisodeLayoutBinding, FadingEpisodesViewHolder> {

    override fun createViewHolder(viewDataBinding: ViewDataBinding): SubscribableScreenViewHolder<*, *> {
        // The binding given must be a FadingEpisodeLayoutBinding, or the cast throws
        // ClassCastException.
        val binding = viewDataBinding as FadingEpisodeLayoutBinding
        return FadingEpisodesViewHolder(binding)
    }

    override fun getRecyclerViewType(): RecyclerViewTypeImpl {
        return RecyclerViewTypeImpl.FADING_EPISODE_ITEM
    }
}
