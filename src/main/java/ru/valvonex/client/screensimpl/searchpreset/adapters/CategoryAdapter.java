/*
 * Adapts one category's poster items for a RecyclerView. Every item uses the poster layout and is
 * shown by a PosterHolder, and its stable id is the item's CollectionItemState id. The adapter
 * keeps the category position it was given at construction. It writes that position into each
 * holder just before the base class binds it, so a click on that holder reports which category it
 * came from.
 */
package ru.valvonex.client.screensimpl.searchpreset.adapters;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.searchpreset.holders.PosterHolder;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.client.viewmodel.RecyclerViewType;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screensearchpreset.R;
import ru.valvonex.screensearchpreset.databinding.SearchPresetPosterLayoutBinding;

public final class CategoryAdapter extends BaseSubscriableAdapter {
    private final int mCategoryPosition;

    @Override
    public final LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType recyclerViewType, ViewDataBinding layoutBinding) {
        return new PosterHolder((SearchPresetPosterLayoutBinding) layoutBinding);
    }

    @Override
    public final long getUniqueItemId(ScreenState[] screenStates, ScreenState screenState, int i) {
        // Every state in this list must be a CollectionItemState, or the cast throws
        // ClassCastException.
        return ((CollectionItemState) screenState).id;
    }

    /**
     * Both public bind entry points go through the private overload, so the category position is
     * set whichever holder type the caller passes.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        onBindViewHolder((PosterHolder) holder, i);
    }

    @Override
    public final void onBindViewHolder(SubscribableScreenViewHolder holder, int i) {
        onBindViewHolder((PosterHolder) holder, i);
    }

    public CategoryAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider, int i) {
        super(autoSubscriptionProvider);
        mCategoryPosition = i;
    }

    private void onBindViewHolder(PosterHolder posterHolder, int i) {
        // The position is set before the base bind, so the holder already carries the right
        // category when its click listener fires.
        posterHolder.mCategoryPosition = mCategoryPosition;
        super.onBindViewHolder(posterHolder, i);
    }

    @Override
    public final RecyclerViewType getItemRecyclerViewType(ScreenState[] screenStates, int i, ScreenState screenState) {
        // Every position gets the same view type, so all items share one layout and holder class.
        return new CustomRecyclerViewType(R.layout.search_preset_poster_layout, 0);
    }
}
