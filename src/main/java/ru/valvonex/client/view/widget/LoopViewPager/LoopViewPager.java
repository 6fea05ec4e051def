/*
 * Shows a pager adapter's pages as an endless loop by wrapping it in an adapter that reports a
 * thousand copies of its pages and starts in the middle copy. Outside code passes and receives
 * real page indexes: getCurrentItem, setCurrentItem, getAdapter and the outer page listener all
 * translate to and from looped positions with modulo arithmetic. An internal listener, registered
 * once through the parent class, converts positions before forwarding them to the listener stored
 * by setOnPageChangeListener. The wrapper re-centres the pager when the inner adapter's data
 * changes, and with caching on it keeps detached views in a pool for reuse.
 */
package ru.valvonex.client.view.widget.LoopViewPager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * ViewPager that shows the pages of its adapter in an endless loop.
 */
@Deprecated
public class LoopViewPager extends ViewPager {
    /**
     * Wrapper around the caller's adapter; null when no adapter is set, which every public method
     * checks or tolerates.
     */
    private LoopPagerAdapterWrapper mAdapter;
    /**
     * Receives real indexes only; the ViewPager itself never holds this listener.
     */
    private OnPageChangeListener mOuterPageChangeListener;
    /**
     * Read by the wrapper on each instantiateItem and destroyItem, so switching it changes how
     * later pages are created and destroyed.
     */
    private boolean doCaching = false;

    private final OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {

        // Last real index reported, used to drop repeated selections of the same real page; for
        // example, with 5 pages, looped 2505 and 2510 both map to 0, so the second is not
        // forwarded.
        private float mPreviousPosition = -1;

        @Override
        public void onPageSelected(int position) {
            // Positions outside the wrapper's valid window are ignored.
            if (mAdapter != null && mAdapter.isValidPosition(position)) {
                int realPosition = mAdapter.toRealPosition(position);

                if (mPreviousPosition != realPosition) {
                    mPreviousPosition = realPosition;

                    if (mOuterPageChangeListener != null) {
                        mOuterPageChangeListener.onPageSelected(realPosition);
                    }
                }
            }
        }

        @Override
        public void onPageScrolled(final int position, float positionOffset,
                                   int positionOffsetPixels) {
            // Synchronize page changes
            if ((mAdapter != null) && (mAdapter.getCount() > 0) && (mAdapter.isValidPosition(position))) {
                int realPosition = mAdapter.toRealPosition(position);
                // Propagate scrolling to the outer listener
                if (mOuterPageChangeListener != null) {
                    // Only the position is translated; the offset and pixel values pass through
                    // unchanged.
                    mOuterPageChangeListener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mOuterPageChangeListener != null) {
                mOuterPageChangeListener.onPageScrollStateChanged(state);
            }
        }

    };

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Must call the parent's setter, because this class's override only stores the outer
        // listener and would leave the translating listener unregistered.
        super.setOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Detaches the previous wrapper's observer so the old inner adapter's changes no longer
        // re-centre this pager.
        if (mAdapter != null) {
            mAdapter.mInnerAdapter.unregisterDataSetObserver(mAdapter.mDataSetObserver);
        }
        if (adapter != null) {
            mAdapter = new LoopPagerAdapterWrapper(adapter);
        }
        else {
            mAdapter = null;
        }
        super.setAdapter(mAdapter);
        if (mAdapter != null) {
            // Moves to the middle copy at the current real index; for example, 5 pages give a
            // middle of 2500, so real 0 becomes looped 2500.
            setInnerCurrentItem(mAdapter.toFakePosition(getCurrentItem()));
        }
    }

    public void setCaching(final boolean doCaching) {
        this.doCaching = doCaching;
    }

    @Override
    public int getCurrentItem() {
        // Reduces the looped position to a real index, such as 2508 with 5 pages giving 3.
        return mAdapter == null ? 0 : mAdapter.toRealPosition(super.getCurrentItem());
    }

    /**
     * Jumps without animation to a looped position, skipping the real-index conversion done in
     * setCurrentItem.
     */
    private void setInnerCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter != null) {
            // Real index to looped position within the current loop block, for example with 5
            // pages at looped position 2507, item 3 becomes 2505 + 3 = 2508.
            int targetPosition = super.getCurrentItem() - getCurrentItem() + item;
            super.setCurrentItem(targetPosition, smoothScroll);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        // Callers get back the adapter they passed in, never the wrapper.
        return mAdapter != null ? mAdapter.getRealAdapter() : mAdapter;
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOuterPageChangeListener = listener;
    }

    public void scrollToNext() {
        if (mAdapter != null) {
            int currentItem = getCurrentItem();
            int count = mAdapter.getCount();
            // Because the real index is below the real count and the wrapper count is a thousand
            // times that, this passes whenever pages exist; from the last page, such as looped
            // 2504 with 5 pages, it moves to 2505, the first page of the next copy.
            if (currentItem + 1 < count) {
                setCurrentItem(currentItem + 1, true);
            }
        }
    }

    public void scrollToPrevious() {
        int superCurrentItem = super.getCurrentItem();
        int currentItem = getCurrentItem();
        // Blocked only at looped 0 or 1; from real 0 at looped 2500 with 5 pages it moves to 2499,
        // real 4, in the previous copy.
        if ((superCurrentItem - 1) > 0) {
            setCurrentItem(currentItem - 1, true);
        }
    }

    private static class RecycledView {
        public final Object mObject;

        public RecycledView(Object o) {
            mObject = o;
        }
    }

    /**
     * Reports the inner pages repeated LOOPS_COUNT times and maps each looped position back to an
     * inner position.
     */
    private class LoopPagerAdapterWrapper extends PagerAdapter {
        private static final int LOOPS_COUNT = 1000;
        /**
         * Views are made only within 10000 positions of the middle; with 5 pages (5000 positions)
         * every position qualifies, but with 30 pages the middle is 15000 and position 2000 falls
         * outside.
         */
        private static final int VALID_POS_THRESHOLD = LOOPS_COUNT * 10;

        private final PagerAdapter mInnerAdapter;

        /**
         * Pool of already created views that are reused instead of creating new ones when caching is enabled.
         */
        private final Queue<RecycledView> mViewPool = new ConcurrentLinkedQueue<RecycledView>();

        private final DataSetObserver mDataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                // Re-notifies through this wrapper so the ViewPager sees the new looped count.
                notifyDataSetChanged();
            }
        };

        private LoopPagerAdapterWrapper(PagerAdapter adapter) {
            mInnerAdapter = adapter;
            // Unregistered again by setAdapter when the wrapper is replaced.
            mInnerAdapter.registerDataSetObserver(mDataSetObserver);
        }

        @Override
        public int getCount() {
            return getRealCount() * LOOPS_COUNT;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // With no inner pages there is no middle to move to, so the position is left alone.
            if (getRealCount() > 0) {
                int realFirstPage = getFakeFirstPage();
                int currentItem = LoopViewPager.this.getCurrentItem();
                // The real index is recomputed from the current looped position with the new count
                // before re-centring.
                int newPos = realFirstPage + currentItem;

                LoopViewPager.this.setInnerCurrentItem(newPos);
            }
        }

        /**
         * Returns adapter was given in the constructor
         */
        private PagerAdapter getRealAdapter() {
            return mInnerAdapter;
        }

        /**
         * Count of items in inner adapter
         */
        private int getRealCount() {
            return mInnerAdapter.getCount();
        }

        /**
         * Middle page of the looped sequence
         */
        private int getFakeFirstPage() {
            // Equal to the real count times 500, a multiple of the real count, so the middle
            // always maps to real index 0.
            return getCount() / 2;
        }

        /**
         * real position to sequence position
         *
         * @param position
         * @return sequence position
         */
        private int toFakePosition(int position) {
            return getFakeFirstPage() + position;
        }

        /**
         * sequence position to real position
         *
         * @param position
         * @return real position
         */
        public int toRealPosition(int position) {
            int realCount = getRealCount();
            if (realCount > 0) {
                // With an empty inner adapter the position is returned unreduced.
                position = position % realCount;
            }
            return (position < 0) ? position + (realCount - 1) : position;
        }

        /**
         * To tell whether we can create view in current position
         *
         * @param position int
         * @return true if we can create
         */
        private boolean isValidPosition(int position) {
            // delta is a damping value to limit the number of outsider pages
            int delta = getFakeFirstPage() - position;
            return (-VALID_POS_THRESHOLD < delta && delta < VALID_POS_THRESHOLD);
        }

        @SuppressWarnings({"ConstantConditions"})
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View result = null;
            // Invalid positions return null and show nothing; destroyItem skips null objects.
            int realPosition = toRealPosition(position);
            if (isValidPosition(position)) {
                if (doCaching) {
                    final RecycledView poll = mViewPool.poll();
                    if (poll != null) {
                        // Assumes the inner adapter creates View objects.
                        result = (View) poll.mObject;
                        container.addView(result);
                        // A pooled view is re-added and handed to the inner adapter as its own
                        // container so it can be filled for this position.
                        return mInnerAdapter.instantiateItem(result, realPosition);
                    }
                }
                result = (View) mInnerAdapter.instantiateItem(container, realPosition);
                // The new view is added here, then passed to the inner adapter's View-taking
                // overload.
                container.addView(result);
                mInnerAdapter.instantiateItem(result, realPosition);
            } else {
                if (doCaching) {
                    // pre-create a view for the pool; nothing is shown at this position
                    View item = (View) mInnerAdapter.instantiateItem(container, 0);
                    mViewPool.add(new RecycledView(item));
                }
            }
            return result;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (isValidPosition(position) && object != null) {
                int realPosition = toRealPosition(position);
                // With caching, the view is detached and kept in the pool rather than discarded;
                // the inner adapter gets it as container with a null object.
                if (doCaching) {
                    container.removeView((View) object);
                    mInnerAdapter.destroyItem((View) object, realPosition, null);
                    mViewPool.add(new RecycledView(object));
                } else {
                    mInnerAdapter.destroyItem(container, realPosition, object);
                }
            }
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // This and the remaining callbacks involve no positions, so they delegate to the inner
            // adapter unchanged.
            mInnerAdapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return mInnerAdapter.isViewFromObject(view, object);
        }

        @Override
        public void restoreState(Parcelable bundle, ClassLoader classLoader) {
            mInnerAdapter.restoreState(bundle, classLoader);
        }

        @Override
        public Parcelable saveState() {
            return mInnerAdapter.saveState();
        }

        @Override
        public void startUpdate(ViewGroup container) {
            mInnerAdapter.startUpdate(container);
        }
    }
}
