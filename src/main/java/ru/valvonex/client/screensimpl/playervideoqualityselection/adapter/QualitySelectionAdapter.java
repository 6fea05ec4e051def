/*
 * Turns each QualityItemState into a row built from the quality_item layout and held by a
 * QualityItemHolder. All rows share one view type, and each row id comes from its title text. The
 * screen's AutoSubscriptionProvider is passed in through the constructor and handed to the base
 * adapter.
 */
package ru.valvonex.client.screensimpl.playervideoqualityselection.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screensimpl.playervideoqualityselection.holders.QualityItemHolder;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.uikit.recycler.RecyclerViewType;
import ru.valvonex.models.screen.state.QualityItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screenplayervideoqualityselection.R;
import ru.valvonex.screenplayervideoqualityselection.databinding.QualityItemBinding;
import ru.valvonex.utils.ObjectUtils;

public final class QualitySelectionAdapter extends BaseSubscriableAdapter {

    @Override
    public final LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType viewType, ViewDataBinding layoutBinding) {
        return new QualityItemHolder((QualityItemBinding) layoutBinding);
    }

    @Override
    public final long getUniqueItemId(int position, ScreenState data, ScreenState[] array) {
        // The id is the hash of the title, so two rows with the same title would get the same id.
        return ObjectUtils.hashCode(((QualityItemState) data).title);
    }

    public QualitySelectionAdapter(BaseScreen.AutoSubscriptionProvider subscriptionProvider) {
        super(subscriptionProvider);
    }

    @Override
    public final RecyclerViewType getItemRecyclerViewType(int position, ScreenState data, ScreenState[] array) {
        // Every position gets the same view type with the quality_item layout, which is what lets
        // createLayoutBindingViewHolder cast the binding to QualityItemBinding.
        return new CustomRecyclerViewType(R.layout.quality_item, 0);
    }
}
