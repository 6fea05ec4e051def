/*
 * Binds bundle items from a BundlePresenter into RecyclerView cards placed after the leading extra
 * views given to the base adapter. The presenter supplies titles and poster images by item index,
 * and card clicks go back to it together with the card's picture view. Collection listener
 * callbacks arrive on the main thread and become insert, change or full-refresh notifications,
 * shifted past the leading extra views. When a card is recycled, its poster is cleared from the
 * picture view.
 */
package ru.valvonex.client.material.viewmodel.bundlepage.adapters;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.valvonex.client.databinding.BundleItemBinding;
import ru.valvonex.client.material.listeners.CollectionListener;
import ru.valvonex.client.material.listeners.CollectionsUpdatedListener;
import ru.valvonex.client.material.presenter.bundlepage.BundlePresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapterForCollections;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.ThreadUtils;

public final class BundleAdapter extends BasePresentableAdapterForCollections<BundlePresenter, BundleItemBinding>
        implements CollectionListener, CollectionsUpdatedListener {

    public BundleAdapter(BundlePresenter presenter, View[] firstExtraViews, View[] lastExtraViews) {
        super(presenter, firstExtraViews, lastExtraViews);
    }

    @Override
    protected final long getItemIdForPosition(int position) {
        // Every position gets the same id, 0, so ids do not tell items apart.
        return 0;
    }

    @Override
    protected final int getLayoutId() {
        return 2131558429;
    }

    @Override
    protected final int getCollectionsCount() {
        // The base adapter is told there is a single collection, whatever the presenter holds.
        return 1;
    }

    /**
     * Nothing is notified here; an insertion is signalled through onCollectionsUpdated with
     * changeCollection set to true.
     */
    @Override
    public final void onCollectionAdded(int collectionIndex) {
        //Ignore
    }

    @Override
    public final void onCollectionsUpdated(int collectionIndex, boolean changeCollection) {
        ThreadUtils.assertMainThread();
        // The adapter position is the collection index shifted past the leading extra views, so
        // index 2 with 3 leading views becomes position 5; it is computed before the posted task
        // runs.
        final int changedIndex = collectionIndex + mFirstExtraViews.length;
        BaseUtils.runOnUiThread(() -> {
            try {
                // An index of -1 asks for a full refresh instead of a single-item notification.
                if (collectionIndex == -1) {
                    notifyDataSetChanged();
                } else if (changeCollection) {
                    notifyItemInserted(changedIndex);
                } else {
                    notifyItemChanged(changedIndex);
                }
            } catch (Exception ex) {
                // a failed notification is retried as a full refresh after the current pass
                ThreadUtils.getMainThreadHandler().post(this::notifyDataSetChanged);
            }
        });
    }

    @Override
    public final void onCollectionsUpdated() {
        ThreadUtils.assertMainThread();
        notifyDataSetChanged();
    }

    @Override
    public final void onCollectionInternalsUpdated(int collectionIndex) {
        // An update inside a collection is not a new collection, so it takes the
        // change-notification branch.
        onCollectionsUpdated(collectionIndex, false);
    }

    @Override
    public final int getItemCount() {
        return mPresenter.getItemsCount() + getExtraViewsCount();
    }

    @Override
    protected final void afterCreateViewHolder(final BindingViewHolder<BundleItemBinding> holder, int collectionViewsOffset) {
        // The item index comes from the holder's adapter position at click time minus
        // getExtraViewsCount(), so it follows moves made after the holder was created; position 4
        // with 1 extra view gives item 3.
        holder.LayoutBinding.buttonPoster.setOnClickListener(view ->
                mPresenter.onItemCardClick(holder.getAdapterPosition() - getExtraViewsCount(),
                        holder.LayoutBinding.pictureView));

        super.afterCreateViewHolder(holder, collectionViewsOffset);
    }

    @Override
    protected final void onBindViewHolder(final BindingViewHolder<BundleItemBinding> holder, int position, int collectionViewsOffset) {
        super.onBindViewHolder(holder, position, collectionViewsOffset);

        holder.mPresenter = mPresenter;
        // Because the holder is marked non-recyclable, RecyclerView does not put it back into its
        // pool for reuse.
        holder.setIsRecyclable(false);

        // The title and the poster are both looked up by adapter position minus
        // getExtraViewsCount().
        String bundleTitle = mPresenter.getItemTitle(position - getExtraViewsCount());
        final ApplyImageToViewCallback cb = new ApplyImageToViewCallback(holder.LayoutBinding.pictureView);
        mPresenter.loadItemPosterImage(position - getExtraViewsCount(), cb);

        // The transition name is built from the title, so a shared-element transition can pair
        // this picture with a view of the same name; two bundles with equal titles get the same
        // name.
        ViewCompat.setTransitionName(holder.LayoutBinding.pictureView,
                "SHARED_ELEMENT_NAME" + bundleTitle);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof BindingViewHolder) {
            // The poster bitmap is cleared before the base class handles the recycle.
            ApplyImageToViewCallback.clearBitmapAndRecycle(((BindingViewHolder<BundleItemBinding>) holder).LayoutBinding.pictureView);
        }
        super.onViewRecycled(holder);
    }
}
