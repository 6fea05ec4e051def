/*
 * Keeps an array of screen states and shows it in a RecyclerView, binding each state to a holder
 * that subscribes to updates while bound. setItems either replaces the array at once and calls
 * notifyDataSetChanged, or queues it for a worker thread. The worker runs only between
 * onAttachedToRecyclerView and onDetachedFromRecyclerView. It takes the newest queued array,
 * computes a DiffUtil result against the current mItems, and applies it on the UI thread. The diff
 * is dropped if the items changed meanwhile. The queue, mItems and the volatile flags are the
 * state shared by the UI thread and the worker.
 */
package ru.valvonex.client.screens.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import ru.valvonex.client.arch.screen.BaseCoroutineScreen;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.screensimpl.downloadscatalog.adapter.DownloadsCatalogAdapter;
import ru.valvonex.client.viewmodel.AdaptersWithoutSharedPoolHolder;
import ru.valvonex.client.viewmodel.SharedRecycledViewPool;
import ru.valvonex.logging.L;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.pages.adapter.BlocksCarouselAdapter;
import ru.valvonex.tools.AutoClearRefRunnable;
import ru.valvonex.uikit.recycler.RecyclerViewType;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.ExceptionsUtils;
import ru.valvonex.utils.ObjectUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public abstract class BaseSubscriableAdapter<State extends ScreenState, Binding extends ViewDataBinding, Holder extends SubscribableScreenViewHolder<Binding, State>>
        extends BaseBindableLayoutAdapter<Binding, Holder> {

    /**
     * Sentinel pushed into the queue on detach to wake a worker blocked in poll. The worker drops
     * it by identity before diffing.
     */
    public static final ScreenState[] EMPTY_STATE_OBJ = new ScreenState[0];

    /**
     * Arrays waiting to be diffed. Only the last one present when the worker drains the queue is
     * diffed; earlier ones are discarded.
     */
    public final LinkedBlockingQueue<ScreenState[]> mDiffCalcQueue = new LinkedBlockingQueue<>();
    public CalcDiffRunnable mDiffCalcRunnable = null;
    /**
     * Both are nulled by the cleanup lambda built in onAttachedToRecyclerView.
     */
    public AutoClearRefRunnable mAutoClearRefRunnable = null;

    /**
     * Array the adapter currently displays. The worker uses it as the old list and writes it only
     * on the UI thread.
     */
    public volatile ScreenState[] mItems;
    public volatile RecyclerView mRecyclerView;
    public volatile BatchingListUpdateCallback mDiffCallback;
    /**
     * False for adapter classes that AdaptersWithoutSharedPoolHolder reports as excluded from the
     * shared pool; stays true if that lookup throws.
     */
    public boolean mIsSharedViewPoolEnabled = true;

    public final Runnable mNotifyAllStrategy = this::notifyDataSetChanged;

    /**
     * Counts attaches minus detaches. It should stay at 0 or 1, because one adapter serves a
     * single RecyclerView at a time.
     */
    public final AtomicInteger mAttachesCounter = new AtomicInteger();
    /**
     * Loop condition of the worker: set before the worker is started and cleared on detach.
     */
    public volatile boolean mIsThreadRunning = false;

    public final BaseScreen.AutoSubscriptionProvider mAutoSubscriptionProvider;
    public final BaseCoroutineScreen.AutoSubscriptionProvider mCoroutineAutoSubscriptionProvider;

    /**
     * If you don't need a screen context:
     */
    public BaseSubscriableAdapter() {
        checkSharedRecycledPoolAvailable();
        mAutoSubscriptionProvider = null;
        mCoroutineAutoSubscriptionProvider = null;
    }

    /**
     * If you need a screen context for subscribe from view holder:
     */
    public BaseSubscriableAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        checkSharedRecycledPoolAvailable();
        this.mAutoSubscriptionProvider = autoSubscriptionProvider;
        this.mCoroutineAutoSubscriptionProvider = null;
    }

    /**
     * If you need a screen context for subscribe from view holder:
     */
    public BaseSubscriableAdapter(BaseCoroutineScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        checkSharedRecycledPoolAvailable();
        this.mAutoSubscriptionProvider = null;
        this.mCoroutineAutoSubscriptionProvider = autoSubscriptionProvider;
    }

    private void checkSharedRecycledPoolAvailable() {
        try {
            mIsSharedViewPoolEnabled = !AdaptersWithoutSharedPoolHolder.sHolder.isSharedPoolDisabled(this.getClass());
        } catch (Exception e) {
            mIsSharedViewPoolEnabled = true;
            Assert.fail(e);
        }
    }

    public abstract RecyclerViewType getItemRecyclerViewType(int position, State item, final State[] items);

    public abstract long getUniqueItemId(int realPosition, State item, final State[] items);

    /**
     * By default return null.
     *
     * @param oldItem State has been changed.
     * @param newItem State to make a payload.
     */
    public Object getChangePayloadForDiffUtil(State oldItem, State newItem) {
        return null;
    }

    @Override
    public final int getItemViewType(int position) {
        try {
            // The state passed in is looked up at the real position and may be null if that
            // position is outside mItems. Custom types are allowed only when the shared pool is
            // off.
            final RecyclerViewType recyclerViewType = getItemRecyclerViewType(position, (State) ArrayUtils.get(getRealPosition(position), mItems), (State[]) mItems);
            if (recyclerViewType.isCustom() && mIsSharedViewPoolEnabled)
                Assert.fail("shared pool should't be used with custom viewType, " +
                        "consider using an existing RecyclerViewTypeImpl or creating a new one; " +
                        "as a last resort - add adapter to AdaptersWithoutSharedPool, " +
                        "currentAdapter: " + this.getClass());
            // Stored so that onCreateViewHolder can resolve a custom type that the view-type int
            // alone cannot express.
            mLastRecyclerViewType = recyclerViewType;
            return recyclerViewType.getViewType();
        } catch (Throwable throwable) {
            Assert.fail("can't get view type\n" + "pos=" + position + getDebugInfo(), throwable);
            // On any failure, the item falls back to the EMPTY layout instead of crashing the
            // list.
            return RecyclerViewTypeImpl.EMPTY.getViewType();
        }
    }

    @Override
    public final int getLayoutId(RecyclerViewType recyclerViewType) {
        return recyclerViewType.getLayoutId();
    }

    @Override
    public void onBindViewHolder(Holder itemViewHolder, int position) {
        final int realPosition = getRealPosition(position);
        // Holders that report no need to bind keep their current state and subscriptions.
        if (itemViewHolder.needBind()) {
            Assert.assertTrue("Not in range " + getClass() + " holder: " + itemViewHolder.getClass(),
                    ArrayUtils.inRange(realPosition, mItems));

            // The field is read once into a local, so the null check and the later use see the
            // same value. The coroutine provider takes precedence over the classic one.
            final BaseCoroutineScreen.AutoSubscriptionProvider coroutineAutoSubscriptionProvider = mCoroutineAutoSubscriptionProvider; // To avoid possible NPE.
            if (coroutineAutoSubscriptionProvider != null) {
                final State state = (State) mItems[realPosition];
                // The old subscription must end before the new state is set; otherwise updates for
                // the previous item could still reach this holder.
                itemViewHolder.unsubscribe();
                // A holder's auto-subscription is created once and then reused across rebinds.
                // onViewRecycled clears it, so the next bind creates a fresh one.
                if (itemViewHolder.mCoroutineAutoSubscription == null) {
                    itemViewHolder.mCoroutineAutoSubscription = coroutineAutoSubscriptionProvider.provide(itemViewHolder);
                }
                itemViewHolder.mState = state;
                itemViewHolder.bindState(itemViewHolder.LayoutBinding, state);
                itemViewHolder.subscribe();
            } else {
                final BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider = mAutoSubscriptionProvider;
                final State state = (State) mItems[realPosition];
                itemViewHolder.unsubscribe();
                if (itemViewHolder.mAutoSubscription == null && autoSubscriptionProvider != null) {
                    itemViewHolder.mAutoSubscription = autoSubscriptionProvider.provide(itemViewHolder);
                }
                itemViewHolder.mState = state;
                itemViewHolder.bindState(itemViewHolder.LayoutBinding, state);
                itemViewHolder.subscribe();
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(Holder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onViewAttachedToWindow();
    }

    @Override
    public final boolean onFailedToRecycleView(@NonNull Holder holder) {
        // Returning true makes RecyclerView recycle a holder even when its view still has
        // transient state, such as a running animation.
        return true;
    }

    @Override
    public final void onViewDetachedFromWindow(Holder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull Holder holder) {
        super.onViewRecycled(holder);
        // Views are released first, then subscriptions end. Clearing both subscription fields
        // makes the next onBindViewHolder ask its provider again.
        holder.recycleViews(holder.LayoutBinding);
        holder.unsubscribe();
        holder.mAutoSubscription = null;
        holder.mCoroutineAutoSubscription = null;
    }

    /**
     * Identity mapping. Every lookup into mItems goes through this method, so a subclass can shift
     * adapter positions against array indexes.
     */
    public int getRealPosition(int position) {
        return position;
    }

    public final String getDebugInfo() {
        return "\n" +
                "this=" + this + "\n" +
                "res=" + ViewUtils.describe(mRecyclerView) + "\n" +
                "items=" + StringUtils.tryToString(-1, mItems);
    }

    @Override
    public int getItemCount() {
        final ScreenState[] items = mItems;
        return items == null ? 0 : items.length;
    }

    public final int getRealItemsCount() {
        final ScreenState[] items = mItems;
        return items == null ? 0 : items.length;
    }

    @Override
    public final long getItemId(int position) {
        final int realPosition = getRealPosition(position);
        final State s = (State) ArrayUtils.get(realPosition, mItems);
        // A null state is accepted only for BlocksCarouselAdapter. For other adapters it is
        // reported as out of range or null.
        if (s != null || this instanceof BlocksCarouselAdapter) {
            try {
                return getUniqueItemId(realPosition, s, (State[]) mItems);
            } catch (Throwable e) {
                Assert.fail("can't get item id\n" + "pos=" + position + "\n" +
                        "realpos=" + realPosition + getDebugInfo());
            }
        } else {
            Assert.fail("item not in range or null\n" +
                    " realPosition:" + realPosition + " position:" + position + "\n " +
                    getClass().getName() + " len:" + mItems.length);
        }

        // Reached after a reported failure; the position becomes the id, as in the base class.
        return position;
    }

    public final void notifyDeveloperForgetToClearRecyclerView(RecyclerView recyclerView) {
        Assert.fail("The same adapter applied to many RecycleViews.\n" +
                "Don't forget to fireRecycleViewHolder before applying adapter to new RecycleView\n" +
                "Don't call fireRecycleViewHolder from onViewDestroyed when adapter shared between RecyclerViews:\n" +
                "it breaks when rotating, lifecycle is rotate->onStop->onViewInflated->onViewDestroy->onStart (see BaseScreen javadoc)\n" +
                "Adapter: " + this + "\n" +
                "One recycler: " + mRecyclerView + "\n" +
                "Other recycler: " + recyclerView);
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A count above 1 means a second RecyclerView received this adapter before the first one
        // detached it.
        if (mAttachesCounter.incrementAndGet() > 1) {
            notifyDeveloperForgetToClearRecyclerView(recyclerView);
        }

        // Attaching the shared pool lets holders be reused across lists. With recycle-on-detach, a
        // LinearLayoutManager puts its children back into that pool when the RecyclerView leaves
        // the window.
        if (mIsSharedViewPoolEnabled) {
            final RecyclerView.RecycledViewPool pool = SharedRecycledViewPool.getRecycledViewPoolSubscribableScreenViewHolder();
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).setRecycleChildrenOnDetach(true);
            }
            recyclerView.setRecycledViewPool(pool);
        }
        // Each attach creates a new update callback and a new worker. The cleanup lambda nulls the
        // worker, the callback and the RecyclerView references.
        mDiffCallback = new BatchingListUpdateCallback(new AdapterListUpdateCallback(this));

        mDiffCalcRunnable = new CalcDiffRunnable<>(this);
        mAutoClearRefRunnable = new AutoClearRefRunnable(mDiffCalcRunnable, () -> {
            mDiffCalcRunnable = null;
            mAutoClearRefRunnable = null;
            mDiffCallback = null;
            mRecyclerView = null;
        });
        // Must be true before the worker starts, otherwise its loop condition fails on the first
        // check.
        mIsThreadRunning = true;
        ThreadUtils.runOnWorker(mAutoClearRefRunnable, false);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // A count below 0 means more detaches than attaches. It is reset to 0 so the next attach
        // counts correctly.
        if (mAttachesCounter.decrementAndGet() < 0) {
            mAttachesCounter.set(0);
            notifyDeveloperForgetToClearRecyclerView(recyclerView);
        }

        mIsThreadRunning = false;
        final CalcDiffRunnable runnable = mDiffCalcRunnable;
        // The worker's adapter reference is cut before the sentinel is queued. When poll returns,
        // the worker sees a null adapter and leaves its loop.
        if (runnable != null) runnable.mAdapter = null;
        mDiffCalcQueue.add(EMPTY_STATE_OBJ);
        AutoClearRefRunnable stub = this.mAutoClearRefRunnable;
        if (stub != null) stub.clear();
        mDiffCallback = null;
        mRecyclerView = null;
        mDiffCalcRunnable = null;
    }

    public void setItemsInner(final State[] items) {
        mItems = items;
    }

    public final void setItems(final State[] newItems) {
        // Pending arrays are dropped, so a newly queued array is the only diff candidate.
        mDiffCalcQueue.clear();
        // Passing the same array again queues it, but the worker finds that it equals mItems and
        // skips it.
        if (newItems == mItems && mItems != null) {
            mDiffCalcQueue.add(newItems);
        } else if (newItems == null) {
            applyAndNotifyChanges(null, mNotifyAllStrategy);
        } else {
            // With nothing shown yet, or when a subclass asks for a full rebind, no diff is
            // computed.
            if (mItems == null || needRebindAllOnChange((State[]) mItems, newItems)) {
                applyAndNotifyChanges(newItems, mNotifyAllStrategy);
            } else if (!needRebindAllOnRemove() || mItems.length <= newItems.length) {
                mDiffCalcQueue.add(newItems);
            } else {
                applyAndNotifyChanges(newItems, mNotifyAllStrategy);
            }
        }
    }

    /**
     * When needed to refresh whole adapter
     */
    public boolean needRebindAllOnChange(final State[] oldItems, final State[] newItems) {
        return false;
    }

    /**
     * Override in a subclass to rebind all items instead of using DiffUtil when items are removed.
     *
     * @return true, if only need to rebind all items on item remove
     */
    public boolean needRebindAllOnRemove() {
        return (this instanceof DownloadsCatalogAdapter);
    }

    public final void applyAndNotifyChanges(final State[] items, final Runnable changeRange) {
        // RecyclerView rejects notify calls during a layout pass, so the whole update is posted to
        // the UI thread and retried later.
        if (mRecyclerView != null && mRecyclerView.isComputingLayout()) {
            ThreadUtils.postOnUiThread(() -> applyAndNotifyChanges(items, changeRange));
            return;
        }
        try {
            // Errors from storing the items are only logged; the notify step still runs.
            setItemsInner(items);
        } catch (Throwable e) {
            L.e("can't set items to adapter", BaseSubscriableAdapter.this, items);
        }
        try {
            changeRange.run();
        } catch (Throwable ex) {
            final String errorMsg = "Some undefined state on adapter update elements \n" +
                    "adapter: " + BaseSubscriableAdapter.this.getClass().getSimpleName() + "\n" +
                    "first item: " + ArrayUtils.getFirstNotNull(items);

            // The failure is reported with the adapter class and the first non-null item attached
            // to the exception.
            ExceptionsUtils.concatFakeStackTrace(BaseSubscriableAdapter.this.getClass(), errorMsg, ex);
            ExceptionsUtils.removeRx(ex);
            Assert.fail(ex);
        }
    }

    public static final class CalcDiffRunnable<State extends ScreenState, Binding extends ViewDataBinding, Holder extends SubscribableScreenViewHolder<Binding, State>>
            implements Runnable {
        public volatile BaseSubscriableAdapter mAdapter;

        private CalcDiffRunnable(BaseSubscriableAdapter<State, Binding, Holder> adapter) {
            this.mAdapter = adapter;
        }

        @Override
        public void run() {
            // Reused on each pass to collect every array taken from the queue in one go.
            final ArrayList<ScreenState[]> items = new ArrayList<>();
            while (mAdapter != null && mAdapter.mIsThreadRunning) {
                Thread currentThread = Thread.currentThread();
                // Exits when the worker thread has been interrupted.
                if (currentThread == null || !currentThread.isAlive() || currentThread.isInterrupted()) break;
                items.clear();
                try {
                    final BaseSubscriableAdapter queueAdapter = mAdapter;
                    // Blocks until an array is queued. An interrupt skips to the next pass, where
                    // the interrupted check ends the loop.
                    final ScreenState[] item = queueAdapter == null ? null : (ScreenState[]) queueAdapter.mDiffCalcQueue.poll(1000L, TimeUnit.DAYS);
                    if (item != null) {
                        items.add(item);
                    }
                } catch (InterruptedException ignore) {
                    continue;
                }

                final BaseSubscriableAdapter adapter = mAdapter;
                // The adapter is read again after waking, because a detach while waiting nulls it
                // or clears the running flag.
                if (adapter == null || !adapter.mIsThreadRunning) {
                    break;
                }
                // Everything else queued is drained, and sentinels are removed by identity. For
                // example, with A, EMPTY_STATE_OBJ and B queued, only B is diffed against mItems.
                adapter.mDiffCalcQueue.drainTo(items);
                items.removeAll(Collections.singleton(EMPTY_STATE_OBJ));
                if (items.isEmpty()) continue;

                final ScreenState[] mItems = adapter.mItems;
                final ScreenState[] last = CollectionUtils.getLast(items);
                // The newest array is already displayed, so there is nothing to diff.
                if (last == mItems) continue; //nothing to update
                // mItems and last are captured locally, so the diff runs on stable arrays while
                // the UI thread may replace the adapter's fields. Move detection is enabled.
                final DiffUtil.DiffResult res = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                    @Override
                    public int getOldListSize() {
                        return mItems == null ? 0 : mItems.length;
                    }

                    @Override
                    public int getNewListSize() {
                        return last == null ? 0 : last.length;
                    }

                    @Override
                    public boolean areItemsTheSame(int pos1, int pos2) {
                        final ScreenState oldItem = ArrayUtils.get(pos1, mItems);
                        final ScreenState newItem = ArrayUtils.get(pos2, last);
                        // Same instance, or both null, counts as the same item. If exactly one is
                        // null, the items differ. Otherwise the unique ids decide.
                        if (oldItem == newItem) {
                            return true;
                        }
                        if (oldItem == null || newItem == null) {
                            return false;
                        }
                        return adapter.getUniqueItemId(pos1, oldItem, mItems) == adapter.getUniqueItemId(pos2, newItem, last);
                    }

                    @Override
                    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                        final ScreenState oldItem = ArrayUtils.get(oldItemPosition, mItems);
                        final ScreenState newItem = ArrayUtils.get(newItemPosition, last);
                        // Contents match when ObjectUtils.equals says so. A changed state at the
                        // same id is then dispatched as a change with the subclass payload.
                        return ObjectUtils.equals(oldItem, newItem);
                    }

                    @Override
                    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                        final ScreenState oldItem = ArrayUtils.get(oldItemPosition, mItems);
                        final ScreenState newItem = ArrayUtils.get(newItemPosition, last);
                        return adapter.getChangePayloadForDiffUtil(oldItem, newItem);
                    }
                }, true);
                final BatchingListUpdateCallback localCallback = adapter.mDiffCallback;

                // A non-empty queue means newer items arrived, so this result is stale and is
                // skipped. A null callback means the adapter was detached.
                if (adapter.mDiffCalcQueue.isEmpty() && localCallback != null) {
                    // The worker waits until the UI thread has applied the diff, so the next pass
                    // diffs against the updated mItems.
                    ThreadUtils.runOnUiThreadAndAwait(() -> {
                        // apply the diff only if items were not replaced while it was calculated
                        if (adapter.mItems == mItems) {
                            try {
                                adapter.setItemsInner(last);
                                res.dispatchUpdatesTo(localCallback);
                            } catch (Throwable th) {
                                Assert.fail("can't update items to adapter during diff", th);
                            }
                        }
                    });
                }
            }
        }
    }
}
