package ru.valvonex.client.screensimpl.content.adapter;

import ru.valvonex.client.screens.adapter.Section;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.screen.databinding.ContentCardBundleItemBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

/**
 * Maps the bundle item view type to BundleItemStateViewHolder over the bundle card binding.
 */
public class BundleItemStateSection implements Section<ContentCardBundleItemBinding, BundleItemStateViewHolder> {

    @Override
    public RecyclerViewType getRecyclerViewType() {
        return RecyclerViewTypeImpl.CONTENT_CARD_BUNDLE_ITEM;
    }

    @Override
    public BundleItemStateViewHolder createViewHolder(ContentCardBundleItemBinding binding) {
        return new BundleItemStateViewHolder(binding);
    }

}
