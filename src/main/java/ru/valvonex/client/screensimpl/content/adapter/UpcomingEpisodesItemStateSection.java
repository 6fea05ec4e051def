package ru.valvonex.client.screensimpl.content.adapter;

import ru.valvonex.client.screens.adapter.Section;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.screen.databinding.UpcomingEpisodeItemLayoutBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

/**
 * Maps the upcoming episode view type to UpcomingEpisodesItemStateViewHolder over its binding.
 */
public class UpcomingEpisodesItemStateSection implements Section<UpcomingEpisodeItemLayoutBinding, UpcomingEpisodesItemStateViewHolder> {

    @Override
    public RecyclerViewType getRecyclerViewType() {
        return RecyclerViewTypeImpl.UPCOMING_EPISODE_ITEM;
    }

    @Override
    public UpcomingEpisodesItemStateViewHolder createViewHolder(UpcomingEpisodeItemLayoutBinding binding) {
        return new UpcomingEpisodesItemStateViewHolder(binding);
    }

}
