/*
 * A view holder for one poster. It binds a CollectionItemState into the poster layout and fires a
 * PosterClickEvent through the auto subscription when the root view is clicked. It also clears the
 * poster image when the view is recycled. The owning adapter sets mCategoryPosition before each
 * bind.
 */
package ru.valvonex.client.screensimpl.searchpreset.holders;

import android.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.searchpreset.events.PosterClickEvent;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screensearchpreset.databinding.SearchPresetPosterLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public final class PosterHolder extends SubscribableScreenViewHolder {
    /**
     * CategoryAdapter writes this on every bind, and the click listener reads it only when a click
     * happens.
     */
    public int mCategoryPosition;

    @Override
    public final void bindState(ViewDataBinding layoutBinding, ScreenState screenState) {
        ((SearchPresetPosterLayoutBinding) layoutBinding).setState((CollectionItemState) screenState);
    }

    /**
     * Both values are read when the click happens, not when the listener is attached, so the event
     * carries the latest category and the holder's current layout position.
     */
    @Override
    public final void createClicksCallbacks(ViewDataBinding viewDataBinding) {
        ((SearchPresetPosterLayoutBinding) viewDataBinding).mRoot.setOnClickListener(v -> mAutoSubscription.fireEvent(new PosterClickEvent(mCategoryPosition, getLayoutPosition())));
    }

    @Override
    public final BaseScreen.Subscriber createSubscriptionCallbacks() {
        return null;
    }

    @Override
    public final void recycleViews(ViewDataBinding layoutBinding) {
        // Releases the poster's bitmap so the recycled view does not keep showing the previous
        // item's image.
        ApplyImageToViewCallback.clearBitmapAndRecycle(((SearchPresetPosterLayoutBinding) layoutBinding).poster.getImageView());
    }

    public PosterHolder(SearchPresetPosterLayoutBinding layoutBinding) {
        super(layoutBinding);
    }

}
