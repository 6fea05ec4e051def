/*
 * Makes a ViewPager wrap around endlessly. The caller's adapter is placed inside
 * LoopPagerAdapterWrapper, which repeats its pages LOOPS_COUNT times, and the pager starts at the
 * middle virtual page so there is room to scroll both ways. Callers work only with real positions:
 * getCurrentItem, setCurrentItem, getAdapter and the outer listener convert to and from the
 * virtual positions the base pager uses. With caching on, pages removed by destroyItem are kept by
 * real position and re-added later instead of being requested again from the real adapter.
 */
package ru.valvonex.client.view.widget.LoopViewPager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager which support infinite scrolling when used with an adapter that
 * returns a non-zero value from {@link PagerAdapter#getCount()}
 */
public class BasicLoopViewPager extends ListViewPager {

    private ViewPager.OnPageChangeListener mOuterPageChangeListener;
    private LoopPagerAdapterWrapper mAdapter;
    private boolean doCaching = false;

    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        // Starts at -1 so the first selection is always forwarded; after that, a selection reaches
        // the outer listener only when the real position changes.
        private float mPreviousPosition = -1;

        @Override
        public void onPageSelected(int position) {
            if (mAdapter != null) {
                int realPosition = mAdapter.toRealPosition(position);
                // For example, with 3 real pages, virtual pages 7500 and 7503 both map to real
                // page 0, so moving between them reports no new selection.
                if (mPreviousPosition != realPosition) {
                    mPreviousPosition = realPosition;

                    if (mOuterPageChangeListener != null) {
                        mOuterPageChangeListener.onPageSelected(realPosition);
                    }
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Scroll callbacks are dropped while the real adapter is empty.
            if (mAdapter != null && mAdapter.getCount() > 0) {
                int realPosition = mAdapter.toRealPosition(position);
                if (mOuterPageChangeListener != null) {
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

    public BasicLoopViewPager(Context context) {
        super(context);
        init();
    }

    public BasicLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.setOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            // Detaches the old wrapper from its real adapter, so that adapter's later changes stop
            // re-centring this pager.
            mAdapter.getRealAdapter().unregisterDataSetObserver(mAdapter.mDataSetObserver);
        }
        if (adapter != null) {
            mAdapter = new LoopPagerAdapterWrapper(adapter);
        } else {
            mAdapter = null;
        }
        super.setAdapter(mAdapter);
        if (mAdapter != null && mAdapter.getRealCount() > 0) {
            // Starts in the middle: with 4 real pages the virtual count is 20000 and the first
            // page is 10000, which maps to real page 0.
            setInnerCurrentItem(mAdapter.getRealFirstPage());
        }
    }

    public void setCaching(boolean flag) {
        doCaching = flag;
    }

    @Override
    public int getCurrentItem() {
        return mAdapter == null ? 0 : mAdapter.toRealPosition(super.getCurrentItem());
    }

    /**
     * Jumps to the given virtual position without smooth scrolling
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
            final int realCurrent = mAdapter.toRealPosition(super.getCurrentItem());
            final int targetPosition = super.getCurrentItem() + (item - realCurrent);
            super.setCurrentItem(targetPosition, smoothScroll);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        // Returns the caller's adapter rather than the wrapper, or null when none is set.
        return mAdapter != null ? mAdapter.getRealAdapter() : mAdapter;
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Only stores the listener; the internal one set in init stays attached and forwards real
        // positions to it.
        mOuterPageChangeListener = listener;
    }

    public void scrollToNext() {
        if (mAdapter != null) {
            // Once the real adapter has pages, the real index plus one is always below the virtual
            // count. So from the last real page this moves to the next virtual page, which is real
            // page 0.
            if (getCurrentItem() + 1 < mAdapter.getCount()) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
        }
    }

    public void scrollToPrevious() {
        // Checks the virtual index, so it stops only near virtual 0. From real page 0 the target
        // is real -1, which setCurrentItem turns into one virtual page back.
        if (super.getCurrentItem() - 1 > 0) {
            setCurrentItem(getCurrentItem() - 1, true);
        }
    }

    /**
     * Repeats the pages of the real adapter LOOPS_COUNT times.
     */
    private class LoopPagerAdapterWrapper extends PagerAdapter {
        private static final int LOOPS_COUNT = 5000;
        private final PagerAdapter mAdapter;
        /**
         * Holds cached page objects keyed by real position; destroyItem fills it and
         * instantiateItem drains it, but only while doCaching is set.
         */
        private SparseArray<ToDestroy> mToDestroy = new SparseArray<ToDestroy>();

        /**
         * Forwards data changes of the real adapter
         */
        private final DataSetObserver mDataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };

        LoopPagerAdapterWrapper(PagerAdapter adapter) {
            mAdapter = adapter;
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }

        @Override
        public int getCount() {
            return getRealCount() * LOOPS_COUNT;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            mToDestroy = new SparseArray<ToDestroy>();

            if (getRealCount() > 0) {
                // Re-centres on the pager's current real page after a data change; for example,
                // real page 2 of 4 becomes virtual page 10002.
                setInnerCurrentItem(getRealFirstPage() + getCurrentItem());
            }
        }

        public PagerAdapter getRealAdapter() {
            return mAdapter;
        }

        public int getRealCount() {
            return mAdapter.getCount();
        }

        /**
         * return the middle virtual page (depends on LOOPS_COUNT)
         */
        public int getRealFirstPage() {
            return getCount() / 2;
        }

        public int toRealPosition(int position) {
            int realCount = getRealCount();
            if (realCount > 0) {
                // Folds a virtual position into the real range; with no real pages, a non-negative
                // position is returned unchanged.
                position = position % realCount;
            }
            return position < 0 ? position + (realCount - 1) : position;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int realPosition = toRealPosition(position);
            if (doCaching) {
                ToDestroy toDestroy = mToDestroy.get(realPosition);
                if (toDestroy != null) {
                    mToDestroy.remove(realPosition);
                    // Reusing a cached page casts it to View, so with caching on the real
                    // adapter's page objects must be views.
                    container.addView((View) toDestroy.object);
                    return toDestroy.object;
                }
            }
            return mAdapter.instantiateItem(container, realPosition);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            int realPosition = toRealPosition(position);
            if (doCaching) {
                mToDestroy.put(realPosition, new ToDestroy(container, realPosition, object));
            }

            // The real adapter still destroys the page even when it has just been cached above.
            mAdapter.destroyItem(container, realPosition, object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            mAdapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return mAdapter.isViewFromObject(view, object);
        }

        @Override
        public void restoreState(Parcelable bundle, ClassLoader classLoader) {
            mAdapter.restoreState(bundle, classLoader);
        }

        @Override
        public Parcelable saveState() {
            return mAdapter.saveState();
        }

        @Override
        public void startUpdate(ViewGroup container) {
            mAdapter.startUpdate(container);
        }


        class ToDestroy {
            final ViewGroup container;
            final int position;
            final Object object;

            public ToDestroy(ViewGroup container, int position, Object object) {
                this.container = container;
                this.position = position;
                this.object = object;
            }
        }
    }
}
