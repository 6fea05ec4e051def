/*
 * Turns a list of landing block states into rows of a RecyclerView, one row per block. A block's
 * numeric type field picks one of six view types, and each view type gets its own holder class.
 * The two overrides must stay in step: every view type returned by getItemRecyclerViewType needs a
 * matching branch in createLayoutBindingViewHolder. Row identity comes from the block's id.
 */
package ru.valvonex.client.screensimpl.screensegmentedlanding.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.screensimpl.screensegmentedlanding.holder.SegmentedLandingCopyrightHolder;
import ru.valvonex.client.screensimpl.screensegmentedlanding.holder.SegmentedLandingFeatureHolder;
import ru.valvonex.client.screensimpl.screensegmentedlanding.holder.SegmentedLandingMainHolder;
import ru.valvonex.client.screensimpl.screensegmentedlanding.holder.SegmentedLandingPostersHolder;
import ru.valvonex.client.screensimpl.screensegmentedlanding.holder.SegmentedLandingTariffHolder;
import ru.valvonex.client.screensimpl.screensegmentedlanding.holder.SegmentedLandingTimelineHolder;
import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class SegmentedLandingAdapter
        extends BaseSubscriableAdapter<SegmentedLandingBlockState, ViewDataBinding, SubscribableScreenViewHolder<ViewDataBinding, SegmentedLandingBlockState>> {

    public SegmentedLandingAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public SubscribableScreenViewHolder<ViewDataBinding, SegmentedLandingBlockState> createLayoutBindingViewHolder(
            RecyclerViewType viewType, ViewDataBinding binding) {
        if (viewType == RecyclerViewTypeImpl.SEGMENTED_LANDING_MAIN_ITEM) {
            return new SegmentedLandingMainHolder(binding);
        } else if (viewType == RecyclerViewTypeImpl.SEGMENTED_LANDING_TIMELINE_ITEM) {
            return new SegmentedLandingTimelineHolder(binding);
        } else if (viewType == RecyclerViewTypeImpl.SEGMENTED_LANDING_FEATURE_ITEM) {
            return new SegmentedLandingFeatureHolder(binding);
        } else if (viewType == RecyclerViewTypeImpl.SEGMENTED_LANDING_POSTERS_ITEM) {
            return new SegmentedLandingPostersHolder(binding);
        } else if (viewType == RecyclerViewTypeImpl.SEGMENTED_LANDING_TARIFF_ITEM) {
            return new SegmentedLandingTariffHolder(binding, mAutoSubscriptionProvider);
        } else if (viewType == RecyclerViewTypeImpl.SEGMENTED_LANDING_COPYRIGHT_ITEM) {
            return new SegmentedLandingCopyrightHolder(binding);
        } else {
            return new SegmentedLandingCopyrightHolder(binding); //default
        }
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(SegmentedLandingBlockState[] items, int position,
            SegmentedLandingBlockState item) {
        switch (item.type) {
            case 1:
                return RecyclerViewTypeImpl.SEGMENTED_LANDING_MAIN_ITEM;
            case 2:
                return RecyclerViewTypeImpl.SEGMENTED_LANDING_TIMELINE_ITEM;
            case 3:
                return RecyclerViewTypeImpl.SEGMENTED_LANDING_FEATURE_ITEM;
            case 4:
                return RecyclerViewTypeImpl.SEGMENTED_LANDING_POSTERS_ITEM;
            case 5:
                return RecyclerViewTypeImpl.SEGMENTED_LANDING_TARIFF_ITEM;
            case 6:
                return RecyclerViewTypeImpl.SEGMENTED_LANDING_COPYRIGHT_ITEM;
            default:
                return RecyclerViewTypeImpl.SEGMENTED_LANDING_COPYRIGHT_ITEM; //default
        }
    }

    /**
     * The block's own id is the item id, independent of position, so a block that moves in the
     * list keeps the same id.
     */
    @Override
    public long getUniqueItemId(SegmentedLandingBlockState[] items, SegmentedLandingBlockState item, int position) {
        return item.id;
    }
}
