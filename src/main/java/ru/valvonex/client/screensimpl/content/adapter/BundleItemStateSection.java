/*
 * Pairs the bundle-card view type with BundleItemStateViewHolder so a sectioned adapter can create
 * holders for bundle cards.
 */
package ru.valvonex.client.screensimpl.content.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.adapter.Section;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.screen.databinding.ContentCardBundleItemBinding;

public class BundleItemStateSection implements Section<ContentCardBundleItemBinding, BundleItemStateViewHolder> {

    @Override
    public RecyclerViewTypeImpl getRecyclerViewType() {
        // The view type this section reports, paired with the holder created below.
        return RecyclerViewTypeImpl.CONTENT_CARD_BUNDLE_ITEM;
    }

    @Override
    public BundleItemStateViewHolder createViewHolder(ViewDataBinding binding) {
        // The adapter inflates this section's layout, so the binding is of its type.
        return new BundleItemStateViewHolder((ContentCardBundleItemBinding) binding);
    }

}
