/*
 * Lays out the vertical list of collections, where each row holds a title, a more button and a
 * horizontal list backed by its own CollectionAdapter. The child adapter is created once per row
 * holder and kept in the holder's extra data; each bind points it at the row's collection by
 * setting its position, offset and presenter, and each recycle saves the row's horizontal scroll
 * position and detaches the adapter and presenter. Saved positions are keyed by list position and
 * restored once on the next bind of that position. Presenter updates arrive through
 * onCollectionsUpdated and onCollectionInternalsUpdated$163bb71f, which refresh one row, the whole
 * list, or one row's items.
 */
package ru.valvonex.client.material.viewmodel.collectionspage.adapters;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.databinding.CollectionsLayoutBinding;
import ru.valvonex.client.material.listeners.CollectionsUpdatedListener;
import ru.valvonex.client.material.presenter.collectionspage.CollectionsPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapterForCollections;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.view.widget.TwoWayScrollChildRecyclerView;
import ru.valvonex.client.view.widget.WrapLinearLayoutManager;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ReflectUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public class CollectionsAdapter extends BasePresentableAdapterForCollections<CollectionsPresenter, CollectionsLayoutBinding> implements CollectionsUpdatedListener {

    private static final Handler MAIN_THREAD_HANDLER = new Handler(Looper.getMainLooper());

    //отслеживаем, до какого максимального индекса дошли, чтобы не делать лишних операций
    private int mMaxInd;
    /**
     * Horizontal scroll states of recycled rows keyed by list position; each entry is removed once
     * restored.
     */
    private final SparseArray<Bundle> mCollectionsSavedStates = new SparseArray<>();
    /**
     * One listener shared by all rows: it reports only the first rightward scroll of a row to the
     * presenter, then removes itself from that row until the row is bound again.
     */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dx > 0) {
                final CollectionAdapter adapter = (CollectionAdapter) recyclerView.getAdapter();
                ((CollectionsPresenter) adapter.getPresenter()).onScrollCollection(adapter.getCollectionPosition(), dx);
                recyclerView.removeOnScrollListener(this);
            }
        }
    };

    /**
     * Child adapters by collection index, filled on bind so onCollectionInternalsUpdated$163bb71f
     * can find a row's adapter; entries stay after recycle and are replaced only when that index
     * is bound again.
     */
    private final SparseArray<CollectionAdapter> mAdapters = new SparseArray<>();

    /**
     * Layout manager of the outer list; onCollectionsUpdated reads its visible positions to keep
     * the list at its top.
     */
    final WrapLinearLayoutManager mCollectionsLayoutManager;
    private final RecyclerView.RecycledViewPool mSharedRecycledViewPool; //Общий пул вью для CollectionsAdapter
    private final RecyclerView.RecycledViewPool mChildSharedRecycledViewPool; //Общий пул вью между всеми CollectionAdapter'ами

    public CollectionsAdapter(final WrapLinearLayoutManager collectionsLayoutManager,
                              final RecyclerView.RecycledViewPool sharedRecycledViewPool,
                              final RecyclerView.RecycledViewPool childSharedRecycledViewPool,
                              final CollectionsPresenter presenter, final View[] firstExtraViews, final View[] lastExtraViews) {
        super(presenter, firstExtraViews, lastExtraViews);
        mCollectionsLayoutManager = collectionsLayoutManager;
        mSharedRecycledViewPool = sharedRecycledViewPool;
        mChildSharedRecycledViewPool = childSharedRecycledViewPool;
    }

    @Override
    protected final BindingViewHolder<CollectionsLayoutBinding> createBindingViewHolder(final ViewGroup parent, final int viewType) {
        BindingViewHolder<CollectionsLayoutBinding> bindingViewHolder = super.createBindingViewHolder(parent, viewType);
        // Only row view type 0 starts the pool pre-fill.
        if (viewType == 0) fillViewPool(parent, viewType);
        return bindingViewHolder;
    }

    /**
     * Same timed pattern as the child adapter's pre-fill with a limit of 20: one row holder every
     * 100 ms until the pool holds 20 of this type. Calling the super method directly skips this
     * class's override, so pooled holders do not start further chains.
     */
    private void fillViewPool(final ViewGroup parent, final int viewType) {
        if (mSharedRecycledViewPool.getRecycledViewCount(viewType) < 20) {
            MAIN_THREAD_HANDLER.postDelayed(() -> {
                BindingViewHolder<CollectionsLayoutBinding> bindingViewHolder = CollectionsAdapter.super.createBindingViewHolder(parent, viewType);
                ReflectUtils.setField(bindingViewHolder, viewType, "mItemViewType");//the pool files the holder under its view type
                mSharedRecycledViewPool.putRecycledView(bindingViewHolder);
                fillViewPool(parent, viewType);
            }, 100L);
        }
    }

    @Override
    protected final void afterCreateViewHolder(final BindingViewHolder<CollectionsLayoutBinding> holder, final int collectionViewsOffset) {
        super.afterCreateViewHolder(holder, collectionViewsOffset);

        // Title and more button share one listener, so a tap on either reports
        // onCollectionButtonMoreClick.
        View.OnClickListener buttonClickListener = new CollectionButtonMoreOnClickListener(holder);
        holder.LayoutBinding.buttonMore.setOnClickListener(buttonClickListener);
        holder.LayoutBinding.title.setOnClickListener(buttonClickListener);

        // Each row gets its own horizontal layout manager, with six items prefetched.
        final WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(holder.itemView.getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        layoutManager.mTag = getClass().toString() + " CollectionAdapter";
        layoutManager.mInitialPrefetchItemCount = 6;

        holder.LayoutBinding.collectionRecyclerView.setLayoutManager(layoutManager);
        holder.LayoutBinding.collectionRecyclerView.setHasFixedSize(true);
        holder.LayoutBinding.collectionRecyclerView.setNestedScrollingEnabled(false);
        // A view cache of 120 keeps scrolled-off items for reuse without rebinding.
        holder.LayoutBinding.collectionRecyclerView.setItemViewCacheSize(120);
        holder.LayoutBinding.collectionRecyclerView.setDrawingCacheEnabled(true);
        holder.LayoutBinding.collectionRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // When no child pool is given, each row keeps the default pool of its own list.
        if (mChildSharedRecycledViewPool != null) {
            holder.LayoutBinding.collectionRecyclerView.setRecycledViewPool(mChildSharedRecycledViewPool);
        }

        // The child adapter is made here but attached only in onBindViewHolder, after its position
        // fields are set.
        holder.setExtraData("collection_adapter", new CollectionAdapter(mChildSharedRecycledViewPool, mPresenter, collectionViewsOffset));
    }

    @Override
    protected final long getItemIdForPosition(final int itemPosition) {
        return ((CollectionsPresenter) mPresenter).getCollectionIdForAdapter(itemPosition);
    }

    @Override
    protected final void onBindViewHolder(final BindingViewHolder<CollectionsLayoutBinding> holder, final int adapterPosition, final int collectionViewsOffset) {
        super.onBindViewHolder(holder, adapterPosition, collectionViewsOffset);
        // The shared scroll listener is removed before rebinding and added back at the end, so a
        // row never holds it twice and the first-scroll report is armed afresh for each bind.
        holder.LayoutBinding.collectionRecyclerView.removeOnScrollListener(mScrollListener);
        //необходимо присваивать заново presenter, так как она мог сброситься при закрытии экрана
        holder.mPresenter = mPresenter;

        final CollectionAdapter collectionAdapter = (CollectionAdapter) holder.getExtraData("collection_adapter");
        final TwoWayScrollChildRecyclerView collectionRecyclerView = holder.LayoutBinding.collectionRecyclerView;
        // For example, list position 4 with two leading views is collection 2.
        final int collectionPosition = adapterPosition - collectionViewsOffset;
        final String title = mPresenter.getCollectionTitle(collectionPosition);
        holder.LayoutBinding.title.setText(title);

        // These fields must be set before the adapter is attached or notified, since its item
        // count and binds read them.
        collectionAdapter.mInCollectionsAdapterPosition = adapterPosition;
        collectionAdapter.setPresenter(mPresenter);
        collectionAdapter.mAdapterPositionOffset = collectionViewsOffset;
        final RecyclerView.Adapter a = collectionRecyclerView.getAdapter();
        mAdapters.put(collectionPosition, collectionAdapter);
        // A row whose adapter was cleared on recycle gets it attached again; otherwise the
        // attached adapter is told its data changed.
        if (a == null) {
            collectionRecyclerView.setAdapter(collectionAdapter);
        } else {
            collectionAdapter.notifyDataSetChanged();
        }

        // Restored once: the entry is removed so later binds of this position keep their current
        // scroll.
        final Bundle savedState = mCollectionsSavedStates.get(adapterPosition);
        if (savedState != null) {
            ViewUtils.restoreScrollPosition(ViewUtils.getLayoutManager(holder.LayoutBinding.collectionRecyclerView), savedState, "KEY_BUNDLE_SCROLL_POSITION");
            mCollectionsSavedStates.remove(adapterPosition);
        }

        mPresenter.onCollectionShow(collectionPosition);
        holder.LayoutBinding.collectionRecyclerView.addOnScrollListener(mScrollListener);

        ViewCompat.setTransitionName(collectionRecyclerView, "SHARED_ELEMENT_NAME" + title);
    }

    @Override
    public final void onViewRecycled(final RecyclerView.ViewHolder holderInterface) {
        // Holders that are not a BindingViewHolder go straight to super.
        if (holderInterface instanceof BindingViewHolder) {
            final BindingViewHolder<CollectionsLayoutBinding> holder = (BindingViewHolder<CollectionsLayoutBinding>) holderInterface;
            final CollectionAdapter collectionAdapter = (CollectionAdapter) holder.getExtraData("collection_adapter");
            Bundle savedState = new Bundle();
            ViewUtils.saveScrollPosition(ViewUtils.getLayoutManager(holder.LayoutBinding.collectionRecyclerView), savedState, "KEY_BUNDLE_SCROLL_POSITION");
            // The key is the list position from the last bind, matching the key onBindViewHolder
            // looks up.
            mCollectionsSavedStates.put(collectionAdapter.mInCollectionsAdapterPosition, savedState);

            ViewUtils.applyAdapter(holder.LayoutBinding.collectionRecyclerView, null);
            // Presenter references are cleared on both the holder and the child adapter so
            // detached rows hold none; the next bind sets them again.
            holder.mPresenter = null;
            collectionAdapter.setPresenter(null);
            holder.LayoutBinding.collectionRecyclerView.setAdapter(null);
        }
        super.onViewRecycled(holderInterface);
    }

    @Override
    protected final int getLayoutId() {
        return 2131558455;
    }

    @Override
    protected final int getCollectionsCount() {
        return mPresenter.getCollectionsCount();
    }

    @Override
    public final void onCollectionsUpdated(final int index, final boolean isAdded) {
        ThreadUtils.assertMainThread();
        // Captured before notifying, so it tells whether the list was at its top before the
        // change.
        final int firstPos = mCollectionsLayoutManager.findFirstCompletelyVisibleItemPosition();
        try {
            // Example with two leading views and mMaxInd of 5: index 3 refreshes list position 5
            // only; index 7 raises mMaxInd to 7 and refreshes everything; index 5 or a negative
            // index refreshes everything without changing mMaxInd.
            if (index >= 0 && index < mMaxInd) {
                notifyItemChanged(mFirstExtraViews.length + index);
            } else {
                if (index > mMaxInd) {
                    mMaxInd = index;
                }
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MAIN_THREAD_HANDLER.post(this::notifyDataSetChanged);
        }
        // If the first item was fully visible before the update, a posted check scrolls back to
        // position 0 when the list still starts there, keeping the list at its top after the
        // change.
        if (firstPos == 0) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    if (mCollectionsLayoutManager.findFirstVisibleItemPosition() == 0) {
                        mCollectionsLayoutManager.scrollToPosition(0);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public final void onCollectionInternalsUpdated$163bb71f(final int index) {
        ThreadUtils.assertMainThread();
        // Index -1 is rejected; any other index is looked up in mAdapters, which holds only
        // collections that have been bound, and the result is passed on as is.
        Assert.assertTrue(index != -1);
        final CollectionAdapter adapter = mAdapters.get(index);
        BasePresentableAdapter.notifyAdapterChanges$5b11b029(adapter);
    }

    @Override
    public final long getItemId(final int index) {
        // Example with two leading views: indexes 0 and 1 use the base id, while index 4 uses the
        // id of collection 2.
        final boolean isFixed = index < mFirstExtraViews.length;
        final int targetPosition = index - mFirstExtraViews.length;
        return isFixed ? super.getItemId(index) : mPresenter.getCollectionIdForAdapter(targetPosition);
    }

    /**
     * Reads the child adapter from the row's list at click time and turns the row's live position
     * into a collection index with that adapter's offset.
     */
    private static final class CollectionButtonMoreOnClickListener implements View.OnClickListener {

        private final BindingViewHolder<CollectionsLayoutBinding> mHolder;

        private CollectionButtonMoreOnClickListener(final BindingViewHolder<CollectionsLayoutBinding> holder) {
            mHolder = holder;
        }

        @Override
        public final void onClick(final View v) {
            final CollectionAdapter collectionAdapter = (CollectionAdapter) mHolder.LayoutBinding.collectionRecyclerView.getAdapter();
            final int adapterPositionOffset = collectionAdapter.mAdapterPositionOffset;
            ((CollectionsPresenter) collectionAdapter.getPresenter()).onCollectionButtonMoreClick(mHolder.getAdapterPosition() - adapterPositionOffset, mHolder.LayoutBinding.collectionRecyclerView);
        }
    }
}
