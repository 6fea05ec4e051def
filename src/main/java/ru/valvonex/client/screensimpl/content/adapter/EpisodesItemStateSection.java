package ru.valvonex.client.screensimpl.content.adapter;

import ru.valvonex.client.screens.adapter.Section;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.screen.databinding.EpisodeItemLayoutBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

/**
 * Maps the episode item view type to EpisodesItemStateViewHolder over the episode binding.
 */
public class EpisodesItemStateSection implements Section<EpisodeItemLayoutBinding, EpisodesItemStateViewHolder> {

    @Override
    public RecyclerViewType getRecyclerViewType() {
        return RecyclerViewTypeImpl.EPISODE_ITEM;
    }

    @Override
    public EpisodesItemStateViewHolder createViewHolder(EpisodeItemLayoutBinding binding) {
        return new EpisodesItemStateViewHolder(binding);
    }

}
