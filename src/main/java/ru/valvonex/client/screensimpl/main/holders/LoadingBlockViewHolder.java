/*
 * Placeholder block holder that puts a new UiKitLoadingAdapter on its loading list at every bind
 * and hands null to ViewUtils.applyAdapter on recycle. It sets no click handlers and returns no
 * subscriber.
 */
package ru.valvonex.client.screensimpl.main.holders;

import android.content.res.Resources;
import android.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.adapter.UiKitLoadingAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.models.BlockType;
import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screen.databinding.PagesLoadingBlockLayoutBinding;
import ru.valvonex.uikit.ColumnHelper;
import ru.valvonex.utils.ViewUtils;

public final class LoadingBlockViewHolder extends SubscribableScreenViewHolder {
    public LoadingBlockViewHolder(final PagesLoadingBlockLayoutBinding binding) {
        super(binding);
    }

    @Override
    public void bindState(final ViewDataBinding binding, final ScreenState state) {
        // The casts assume a PagesLoadingBlockLayoutBinding and a BlockState; anything else throws
        // ClassCastException, and a null state throws when its type is read.
        final PagesLoadingBlockLayoutBinding loadingBlockBinding = (PagesLoadingBlockLayoutBinding) binding;
        final BlockState blockState = ((BlockState) state);
        final Resources resources = loadingBlockBinding.getRoot().getResources();

        // The column count from the current resources becomes the adapter's count argument, so
        // four columns give a count of four.
        final int rowItemCount = ColumnHelper.getColumnsCount(resources);
        // TV channel category blocks get the slim thumb stub type; every other type, null
        // included, gets the slim poster stub type.
        final RecyclerViewTypeImpl recyclerViewType = blockState.type == BlockType.TV_CHANNELS_CATEGORY
                ? RecyclerViewTypeImpl.STUB_SLIM_THUMB_ANIM : RecyclerViewTypeImpl.STUB_SLIM_POSTER_ANIM;

        loadingBlockBinding.loadingList.setAdapter(new UiKitLoadingAdapter(rowItemCount, recyclerViewType));
    }

    @Override
    public void recycleViews(final ViewDataBinding binding) {
        // Counterpart of bindState: passes null for the loading list, so the adapter set at bind
        // is not left attached.
        ViewUtils.applyAdapter(((PagesLoadingBlockLayoutBinding) binding).loadingList, null);
    }

    @Override
    public void createClicksCallbacks(final ViewDataBinding binding) {
        /* No views for click callbacks */
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        // Null means this holder subscribes to no screen events.
        return null;
    }
}
