/*
 * RecyclerView adapter base that places fixed extra views before and after a list of collection
 * items; subclasses supply the item count and ids. Positions 0 to first-1 are the leading views,
 * then come the items, then the trailing views. Each extra view gets its own view type, its
 * position plus a per-instance offset, so onCreateViewHolder can map the type back to the view.
 * Items share type 0 and are inflated from getLayoutId through data binding. Stable ids are on:
 * items use the subclass id, and extra views use their identity hash.
 */
package ru.valvonex.client.material.viewmodel;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import ru.valvonex.client.material.presenter.ActivityPresenter;

public abstract class BasePresentableAdapterForCollections<P extends ActivityPresenter, B extends ViewDataBinding>
        extends RecyclerView.Adapter {

    private final static AtomicInteger ADAPTER_ID_GENERATOR = new AtomicInteger();
    // view types of extra views are offset per adapter instance so they don't clash in shared pools
    private final int mCustomViewsOffset;

    protected P mPresenter;
    public View[] mFirstExtraViews;
    private View[] mLastExtraViews;
    private final static View[] EMPTY_VIEWS = new View[0];

    public abstract int getLayoutId();

    protected BasePresentableAdapterForCollections(final P presenter, final View[] firstExtraViews, final View[] lastExtraViews) {
        // Example: the first instance gets 100000 + 1 * 1000 = 101000 and the second 102000, so
        // extra-view types of different instances start 1000 apart.
        mCustomViewsOffset = 100000 + ADAPTER_ID_GENERATOR.incrementAndGet() * 1000;
        mPresenter = presenter;
        // Null arrays become the empty array, so the lengths can be read without null checks.
        mFirstExtraViews = null == firstExtraViews ? EMPTY_VIEWS : firstExtraViews;
        mLastExtraViews = null == lastExtraViews ? EMPTY_VIEWS : lastExtraViews;
        setHasStableIds(true);
    }

    private View getExtraViewForPosition(final int position) {
        View res = null;
        // Example: 2 leading views, 10 items and 1 trailing view: position 12 gives index 0, the
        // trailing view; position 1 is leading view 1; position 5 gives -7 and is not below 2, so
        // it returns null, an item.
        final int idxInLastViews = position - mFirstExtraViews.length - getCollectionsCount();
        if (idxInLastViews >= 0 && idxInLastViews < mLastExtraViews.length) {
            res = mLastExtraViews[idxInLastViews];
        } else if (position >= 0 && position < mFirstExtraViews.length) {
            res = mFirstExtraViews[position];
        }
        return res;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Turns the view type back into a position; type 0 becomes a large negative position,
        // which returns null and leads to an item holder.
        final View customView = getExtraViewForPosition(viewType - mCustomViewsOffset);
        if (customView != null) {
            if (customView != null) {
                // A view can have only one parent, so it is removed from any previous parent
                // before it is wrapped in a holder.
                final ViewParent parentVp = customView.getParent();
                if (parentVp != null) {
                    ((ViewGroup) parentVp).removeView(customView);
                }
            }
            return new SimpleViewHolder(customView);
        }

        return createBindingViewHolder(parent, viewType);
    }

    public BindingViewHolder<B> createBindingViewHolder(final ViewGroup parent, final int viewType) {
        // Subclasses receive the leading view count as collectionViewsOffset.
        final BindingViewHolder<B> vh = new BindingViewHolder<>(DataBindingUtil.inflate$5676ca12(LayoutInflater.from(parent.getContext()), getLayoutId(), parent));
        afterCreateViewHolder(vh, mFirstExtraViews.length);
        return vh;
    }

    public void afterCreateViewHolder(final BindingViewHolder<B> vh, final int collectionViewsOffset) {
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Extra views need no binding; items get the raw adapter position plus the leading count,
        // which subclasses subtract to index their data.
        if (getExtraViewForPosition(position) == null) {
            onBindViewHolder((BindingViewHolder<B>) holder, position, mFirstExtraViews.length);
        }
    }

    @Override
    public long getItemId(final int position) {
        View customView = getExtraViewForPosition(position);
        // Example: with 2 leading views, position 5 asks the subclass for item 3.
        return customView == null ? getItemIdForPosition(position - mFirstExtraViews.length) : System.identityHashCode(customView);
    }

    public void onBindViewHolder(final BindingViewHolder<B> holder, final int position, final int collectionViewsOffset) {
    }

    @Override
    public final int getItemViewType(final int position) {
        final View customView = getExtraViewForPosition(position);
        // Every item returns type 0, so all items share one holder type.
        return customView == null ? 0 : position + mCustomViewsOffset;
    }

    protected final int getExtraViewsCount() {
        return mFirstExtraViews.length + mLastExtraViews.length;
    }

    public abstract int getCollectionsCount();

    public abstract long getItemIdForPosition(int position);

    @Override
    public int getItemCount() {
        int colCount = getCollectionsCount();
        int cnt = colCount + getExtraViewsCount();
        return cnt;
    }

    private static final class SimpleViewHolder extends RecyclerView.ViewHolder {
        private SimpleViewHolder(final View itemView) {
            super(itemView);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "mCustomViewsOffset=" + mCustomViewsOffset +
                ", mPresenter=" + mPresenter +
                ", mFirstExtraViews=" + Arrays.toString(mFirstExtraViews) +
                ", mLastExtraViews=" + Arrays.toString(mLastExtraViews) +
                ", colCount=" + getCollectionsCount() +
                ", count=" + getItemCount() +
                '}';
    }
}
