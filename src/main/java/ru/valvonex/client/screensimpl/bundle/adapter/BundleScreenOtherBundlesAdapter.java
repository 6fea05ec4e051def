/*
 * Feeds an array of OtherBundleState items into a recycler list in which every row shares one view
 * type and one holder class. The base adapter calls back into the three overrides for each row:
 * one picks the row's type, one gives its stable id and one builds its holder from an inflated
 * binding. The subscription provider passed to the constructor goes straight to the base class.
 */
package ru.valvonex.client.screensimpl.bundle.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.screensimpl.bundle.holders.BundleScreenOtherBundleHolder;
import ru.valvonex.models.screen.state.OtherBundleState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screen.databinding.BundleScreenOtherBundleBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class BundleScreenOtherBundlesAdapter extends BaseSubscriableAdapter<OtherBundleState, BundleScreenOtherBundleBinding, SubscribableScreenViewHolder<BundleScreenOtherBundleBinding, OtherBundleState>> {

    public BundleScreenOtherBundlesAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(int i, @NonNull OtherBundleState state, @NonNull OtherBundleState[] states) {
        // The index i and the states array are ignored, so every row gets the same type and one
        // layout serves the whole list.
        return RecyclerViewTypeImpl.OTHER_BUNDLE;
    }

    @Override
    public long getUniqueItemId(int i, @NonNull OtherBundleState state, @NonNull OtherBundleState[] states) {
        // The id comes from the state rather than the index i, so it stays with the bundle if rows
        // move within the array.
        return state.id;
    }

    @Override
    public LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType viewType, ViewDataBinding binding) {
        // The cast assumes the binding was inflated for OTHER_BUNDLE, the only type this adapter
        // reports; any other binding would throw ClassCastException.
        return new BundleScreenOtherBundleHolder((BundleScreenOtherBundleBinding) binding);
    }
}
