/*
 * Binds the episode item layout to the additional-materials row type: the adapter asks this
 * section for its view type and, for rows of that type, for a holder built from the inflated
 * binding.
 */
package ru.valvonex.client.screens.section;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.adapter.Section;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.viewholder.AdditionalMaterialsItemStateViewHolder;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.screen.databinding.EpisodeItemLayoutBinding;

public class AdditionalMaterialsItemStateSection implements Section<EpisodeItemLayoutBinding, AdditionalMaterialsItemStateViewHolder> {

    @Override
    public final SubscribableScreenViewHolder createViewHolder(ViewDataBinding binding) {
        // The cast assumes an EpisodeItemLayoutBinding was inflated for this view type; any other
        // binding class throws ClassCastException here.
        return new AdditionalMaterialsItemStateViewHolder((EpisodeItemLayoutBinding) binding);
    }

    @Override
    public final RecyclerViewTypeImpl getRecyclerViewType() {
        return RecyclerViewTypeImpl.ADDITIONAL_MATERIAL_ITEM;
    }
}
