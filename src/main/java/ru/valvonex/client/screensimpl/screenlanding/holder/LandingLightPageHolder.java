/*
 * Binds a light landing page in the same way as the dark holder: header icon, background, diagonal
 * container and a nested grid of gallery collections. It differs in its binding type and in
 * passing scale direction 1 to the collection adapter. On each bind it reads sizes and the cut
 * angle from resources, builds a new grid and adapter, and fills the adapter. On recycle it clears
 * the images and passes the nested list's holders on. Clicks are ignored.
 */
package ru.valvonex.client.screensimpl.screenlanding.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.screenlanding.adapter.LandingPageCollectionAdapter;
import ru.valvonex.client.screensimpl.screenlanding.states.LandingPageState;
import ru.valvonex.screenlanding.R;
import ru.valvonex.screenlanding.databinding.LandingScreenLightPageLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.uikit.WrapGridLayoutManager;
import ru.valvonex.utils.ResourceUtils;
import ru.valvonex.utils.ViewUtils;

public final class LandingLightPageHolder extends SubscribableScreenViewHolder<LandingScreenLightPageLayoutBinding, LandingPageState> {

    /**
     * This pool belongs to this holder alone and is reattached on every bind, so posters recycled
     * under one state can serve the next state bound to the same holder.
     */
    private final RecyclerView.RecycledViewPool mPosterPool = new RecyclerView.RecycledViewPool();

    @Override
    public final void createClicksCallbacks(final LandingScreenLightPageLayoutBinding binding) {
        // кликать нельзя)
    }

    @Override
    public final void bindState(final LandingScreenLightPageLayoutBinding binding, final LandingPageState state) {
        binding.setState(state);

        final Context context = binding.getRoot().getContext();
        final Resources resources = binding.getRoot().getResources();

        // The column count is used by both the grid layout manager and the adapter, so the two
        // agree on how many items fit in a row.
        final int itemCollectionSize = resources.getInteger(R.integer.multipage_landing_item_collection_size);
        final int[] paddingArray = resources.getIntArray(R.array.multipage_landing_collection_item_padding);

        final float dpiScale = resources.getDisplayMetrics().density;
        // The cut angle is read from a dimension resource as a float and used only for pages that
        // are not last.
        final float cutAngle = ResourceUtils.readFloatFromResource(resources, R.dimen.multipage_landing_cut_angle);

        // A fresh layout manager and adapter replace the previous ones on every bind. The cast in
        // the setCollections call depends on this adapter having just been set.
        binding.collection.setHasFixedSize(true);
        binding.collection.setRecycledViewPool(mPosterPool);
        binding.collection.setLayoutManager(new WrapGridLayoutManager(context, itemCollectionSize));
        binding.collection.setAdapter(new LandingPageCollectionAdapter(paddingArray, dpiScale, itemCollectionSize));

        ImageFetcher.getInstance().loadImage(state.headerImage, new ApplyImageToViewCallback(binding.headerIcon));
        // The last page is drawn flat. For example, with pageCount 4 only position 3 gets angle 0.
        binding.diagonalContainer.setAngle(getLayoutPosition() == state.pageCount - 1 ? 0f : cutAngle);
        ((LandingPageCollectionAdapter) binding.collection.getAdapter()).setCollections(state.galleryWidgetCollection, mCollectionScaleDirection);

        // The background image is loaded last, after the collection has been filled.
        ImageFetcher.getInstance().loadImage(state.backgroundImage, new ApplyImageToViewCallback(binding.backgroundImage));
    }

    @Override
    public void recycleViews(final LandingScreenLightPageLayoutBinding binding) {
        // Views that are absent from the binding are skipped. The present ones have their bitmaps
        // cleared before the holder is reused.
        if (binding.backgroundImage != null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.backgroundImage);
        }
        if (binding.headerIcon != null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.headerIcon);
        }
        // The nested poster list's item holders are handed on so they are recycled together with
        // the page.
        ViewUtils.fireRecycleViewHolders(binding.collection);
    }

    /**
     * Fixed at 1 for the light page, in contrast to 0 in the dark holder, and passed to
     * setCollections on each bind.
     */
    private final int mCollectionScaleDirection;

    public LandingLightPageHolder(final LandingScreenLightPageLayoutBinding binding) {
        super(binding);
        mCollectionScaleDirection = 1;
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        return null;
    }
}
