/*
 * Section that pairs the FADED_EPISODE_ITEM view type with FadedEpisodesViewHolder. It builds the
 * holder from a faded episode layout binding.
 */
package ru.valvonex.client.screensimpl.fadedcontent.adapter

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.adapter.Section
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.screen.databinding.FadedEpisodeLayoutBinding

class FadedEpisodeStateSection :
    Section<FadedEpisodeLayoutBinding, FadedEpisodesViewHolder> {

    override fun createViewHolder(viewDataBinding: ViewDataBinding): SubscribableScreenViewHolder<*, *> {
        // The binding given must be a FadedEpisodeLayoutBinding, or the cast throws
        // ClassCastException.
        val binding = viewDataBinding as FadedEpisodeLayoutBinding
        return FadedEpisodesViewHolder(binding)
    }

    override fun getRecyclerViewType(): RecyclerViewTypeImpl {
        return RecyclerViewTypeImpl.FADED_EPISODE_ITEM
    }
}
