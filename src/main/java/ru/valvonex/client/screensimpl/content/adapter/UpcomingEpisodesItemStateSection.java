/*
 * Pairs the upcoming-episode view type with UpcomingEpisodesItemStateViewHolder so a sectioned
 * adapter can create holders for episodes not yet released.
 */
package ru.valvonex.client.screensimpl.content.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.adapter.Section;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.screen.databinding.UpcomingEpisodeItemLayoutBinding;

public class UpcomingEpisodesItemStateSection implements Section<UpcomingEpisodeItemLayoutBinding, UpcomingEpisodesItemStateViewHolder> {

    @Override
    public RecyclerViewTypeImpl getRecyclerViewType() {
        // The view type this section reports, paired with the holder created below.
        return RecyclerViewTypeImpl.UPCOMING_EPISODE_ITEM;
    }

    @Override
    public UpcomingEpisodesItemStateViewHolder createViewHolder(ViewDataBinding binding) {
        // The adapter inflates this section's layout, so the binding is of its type.
        return new UpcomingEpisodesItemStateViewHolder((UpcomingEpisodeItemLayoutBinding) binding);
    }

}
