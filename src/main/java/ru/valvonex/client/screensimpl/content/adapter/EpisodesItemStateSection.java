/*
 * Pairs the episode view type with EpisodesItemStateViewHolder so a sectioned adapter can create
 * holders for episode rows.
 */
package ru.valvonex.client.screensimpl.content.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.adapter.Section;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.screen.databinding.EpisodeItemLayoutBinding;

public class EpisodesItemStateSection implements Section<EpisodeItemLayoutBinding, EpisodesItemStateViewHolder> {

    @Override
    public RecyclerViewTypeImpl getRecyclerViewType() {
        // The view type this section reports, paired with the holder created below.
        return RecyclerViewTypeImpl.EPISODE_ITEM;
    }

    @Override
    public EpisodesItemStateViewHolder createViewHolder(ViewDataBinding binding) {
        // The adapter inflates this section's layout, so the binding is of its type.
        return new EpisodesItemStateViewHolder((EpisodeItemLayoutBinding) binding);
    }

}
