/*
 * Binds a dark landing page that has a header icon, a background image, a diagonal container and a
 * nested grid of gallery collections, and clears their images when the page is recycled. bindState
 * reads the column count, item padding, density and cut angle from resources. It then installs a
 * fresh grid layout manager and collection adapter and feeds the adapter the state's collections,
 * using a scale direction that the constructor fixes at 0. The page takes no clicks and creates no
 * subscriber.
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
import ru.valvonex.screenlanding.databinding.LandingScreenDarkPageLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.uikit.WrapGridLayoutManager;
import ru.valvonex.utils.ResourceUtils;
import ru.valvonex.utils.ViewUtils;

public final class LandingDarkPageHolder extends SubscribableScreenViewHolder<LandingScreenDarkPageLayoutBinding, LandingPageState> {

    /**
     * This holder owns the pool and reattaches it to the nested list on every bind, so poster
     * views recycled under one state can be reused when the same holder is bound again.
     */
    private final RecyclerView.RecycledViewPool mPosterPool = new RecyclerView.RecycledViewPool();

    @Override
    public final void createClicksCallbacks(final LandingScreenDarkPageLayoutBinding binding) {
        // кликать нельзя)
    }

    @Override
    public final void bindState(final LandingScreenDarkPageLayoutBinding binding, final LandingPageState state) {
        binding.setState(state);

        final Context context = binding.getRoot().getContext();
        final Resources resources = binding.getRoot().getResources();

        // The column count for the grid and the raw padding values for the adapter are both read
        // on each bind.
        final int itemCollectionSize = resources.getInteger(R.integer.multipage_landing_item_collection_size);
        final int[] paddingArray = resources.getIntArray(R.array.multipage_landing_collection_item_padding);

        // The density, for example 2.0 on an xhdpi screen, goes to the adapter together with the
        // padding values.
        final float dpiScale = resources.getDisplayMetrics().density;
        final float cutAngle = ResourceUtils.readFloatFromResource(resources, R.dimen.multipage_landing_cut_angle);

        // Each bind installs a new layout manager and adapter. setAdapter must run before the cast
        // below, which expects the adapter to be a LandingPageCollectionAdapter.
        binding.collection.setHasFixedSize(true);
        binding.collection.setRecycledViewPool(mPosterPool);
        binding.collection.setLayoutManager(new WrapGridLayoutManager(context, itemCollectionSize));
        binding.collection.setAdapter(new LandingPageCollectionAdapter(paddingArray, dpiScale, itemCollectionSize));

        ImageFetcher.getInstance().loadImage(state.headerImage, new ApplyImageToViewCallback(binding.headerIcon));
        // Every page except the last gets the cut angle. With pageCount 3, positions 0 and 1 are
        // slanted and position 2 gets angle 0.
        binding.diagonalContainer.setAngle(getLayoutPosition() == state.pageCount - 1 ? 0f : cutAngle);
        ((LandingPageCollectionAdapter) binding.collection.getAdapter()).setCollections(state.galleryWidgetCollection, mCollectionScaleDirection);

        ImageFetcher.getInstance().loadImage(state.backgroundImage, new ApplyImageToViewCallback(binding.backgroundImage));
    }

    @Override
    public void recycleViews(final LandingScreenDarkPageLayoutBinding binding) {
        // Image views missing from the binding are skipped. The others have their bitmaps cleared
        // so that a reused holder does not show the previous page's images.
        if (binding.backgroundImage != null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.backgroundImage);
        }
        if (binding.headerIcon != null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.headerIcon);
        }
        // The nested list's own item holders, which show posters, are passed on for recycling as
        // well.
        ViewUtils.fireRecycleViewHolders(binding.collection);
    }

    /**
     * Fixed at 0 for the dark page and passed to setCollections on every bind. The light page
     * holder uses 1.
     */
    private final int mCollectionScaleDirection;

    public LandingDarkPageHolder(final LandingScreenDarkPageLayoutBinding binding) {
        super(binding);
        mCollectionScaleDirection = 0;
    }

    @Override
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        return null;
    }
}
