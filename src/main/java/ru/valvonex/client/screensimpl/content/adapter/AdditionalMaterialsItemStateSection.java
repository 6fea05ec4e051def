/*
 * Section that ties additional-material rows to the list adapter: it reports the
 * ADDITIONAL_MATERIAL_ITEM view type and wraps each inflated binding for that type in an
 * AdditionalMaterialsItemStateViewHolder.
 */
package ru.valvonex.client.screensimpl.content.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.adapter.Section;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.screen.databinding.EpisodeItemLayoutBinding;

public final class AdditionalMaterialsItemStateSection implements Section {
    @Override
    public final SubscribableScreenViewHolder createViewHolder(final ViewDataBinding binding) {
        // The cast requires the binding for this view type to be an EpisodeItemLayoutBinding; any
        // other layout fails here with ClassCastException.
        return new AdditionalMaterialsItemStateViewHolder((EpisodeItemLayoutBinding) binding);
    }

    @Override
    public final RecyclerViewTypeImpl getRecyclerViewType() {
        return RecyclerViewTypeImpl.ADDITIONAL_MATERIAL_ITEM;
    }
}
