/*
 * Shows up to collectionSize posters of a landing collection in a RecyclerView. Each poster's
 * padding grows with its index, and so does the alpha of its shadow. setCollections swaps in the
 * data and the scale direction and then refreshes the whole list. A non-zero direction binds the
 * items in reverse. Posters load on bind, and the image is cleared when a view is recycled.
 */
package ru.valvonex.client.screensimpl.screenlanding.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.screensimpl.screenlanding.holder.LandingPageCollectionViewHolder;
import ru.valvonex.models.user.MultiPageLandingCollectionItem;
import ru.valvonex.screenlanding.R;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ArrayUtils;

public final class LandingPageCollectionAdapter extends RecyclerView.Adapter {

    private MultiPageLandingCollectionItem[] mCollections;
    private int mScaleDirection;
    /**
     * These are padding steps scaled by mDensity, one per item index, and the last step repeats
     * past the end. The array needs at least one entry.
     */
    private final int[] mItemsPadding;
    private final float mDensity;
    private final int mCollectionSize;

    public LandingPageCollectionAdapter(int[] padding, float density, int collectionSize) {
        super();
        mItemsPadding = padding;
        mDensity = density;
        mCollectionSize = collectionSize;
    }


    public final void setCollections(MultiPageLandingCollectionItem[] collections, int scaleDirection) {
        mCollections = collections;
        mScaleDirection = scaleDirection;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // The count is capped at mCollectionSize, so collections beyond it are never bound.
        return Math.min(ArrayUtils.getLength(mCollections), mCollectionSize);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LandingPageCollectionViewHolder itemHolder = (LandingPageCollectionViewHolder) holder;
        // With a non-zero direction and 3 items, position 0 binds collection 2 and position 2
        // binds collection 0. Padding and shadow below use the mapped index.
        position = mScaleDirection == 0 ? position : (getItemCount() - position - 1);
        ImageFetcher.getInstance().loadImage(MultiPageLandingCollectionItem.getImageUrl(mCollections[position].poster_originals, "/210x323/"), new ApplyImageToViewCallback(itemHolder.poster));
        float imagePaddingSum = 0;
        // Padding is cumulative: the sum of steps up to the item's index. Steps past the end of
        // the array use the last entry. With padding {2, 4} and density 2, position 1 gives
        // 4 + 8 = 12 and position 2 gives 4 + 8 + 8 = 20.
        for (int i = 0; i <= position; i++) {
            imagePaddingSum += i >= mItemsPadding.length ? mDensity * mItemsPadding[mItemsPadding.length - 1] : mDensity * mItemsPadding[i];
        }
        int imagePadding = (int) imagePaddingSum;
        // Horizontal padding is about 0.657 of the vertical: 20 px vertical gives (int) 13.14 = 13
        // px horizontal.
        int horizontalPadding = (int) (imagePadding * 0.65686274f);
        itemHolder.posterContainer.setPadding(horizontalPadding, imagePadding, horizontalPadding, imagePadding);
        // Alpha grows by 0.1 per mapped index, so index 0 is fully transparent and index 3 is 0.3.
        itemHolder.shadow.setAlpha(0.1f * position);
    }

    @Override
    @SuppressLint("InflateParams")
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent means the item root's layout params are not resolved against
        // the RecyclerView, and the lint warning for that is suppressed.
        View collectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.multipage_landing_collection_item, null);
        return new LandingPageCollectionViewHolder(collectionView);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        LandingPageCollectionViewHolder itemHolder = (LandingPageCollectionViewHolder) holder;
        if (itemHolder.poster != null) {
            // Clears the poster image before the holder is reused for another item.
            ApplyImageToViewCallback.clearBitmapAndRecycle(itemHolder.poster);
        }
        super.onViewRecycled(holder);
    }
}
