package ru.valvonex.client.screensimpl.fadedcontent.adapter

import ru.valvonex.client.screens.adapter.Section
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.screen.databinding.FadingEpisodeLayoutBinding

/**
 * Rows of FADING_EPISODE_ITEM type are inflated with FadingEpisodeLayoutBinding and bound by
 * FadingEpisodesViewHolder.
 */
class FadingEpisodeStateSection
    : Section<FadingEpisodeLayoutBinding, FadingEpisodesViewHolder> {

    override fun createViewHolder(binding: FadingEpisodeLayoutBinding): SubscribableScreenViewHolder<*, *> {
        return FadingEpisodesViewHolder(binding)
    }

    override fun getRecyclerViewType(): RecyclerViewTypeImpl {
        return RecyclerViewTypeImpl.FADING_EPISODE_ITEM
    }
}
