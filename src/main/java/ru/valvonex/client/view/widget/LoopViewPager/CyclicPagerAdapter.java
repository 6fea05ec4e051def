/*
 * Makes a ViewPager appear to loop by giving it the data count plus two positions, where position
 * 0 shows the last real item and the last position shows the first. The adapter registers itself
 * as the pager's page-change listener, and when scrolling settles on either extra position it
 * jumps without animation to the matching real page. Views for the first and last real items are
 * parked in a SparseArray instead of being removed, so they can be handed back when the pager asks
 * for the same position again. notifyDataSetChanged removes the parked views and resets the pager
 * to page 1.
 */
package ru.valvonex.client.view.widget.LoopViewPager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.logging.L;

@Deprecated
public abstract class CyclicPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * Parked views keyed by pager position; only destroyItem adds entries, and instantiateItem or
     * notifyDataSetChanged takes them out.
     */
    private SparseArray<ToDestroy> mToDestroy;
    protected int mCurrentPage;
    protected ViewPager mPager;

    public CyclicPagerAdapter(ViewPager pager) {
        mToDestroy = new SparseArray<>();
        setPager(pager);
    }

    public void smoothScrollToNext() {
        mPager.setCurrentItem(mCurrentPage + 1, true);
    }

    @Override
    public void notifyDataSetChanged() {
        L.e();
        for (int i = 0; i < mToDestroy.size(); i++) {
            mPager.removeView((View) mToDestroy.valueAt(i).object);
        }
        // The parked views were just removed from the pager, so the old map is dropped and later
        // positions cannot return a detached view.
        mToDestroy = new SparseArray<>();
        super.notifyDataSetChanged();
        if (getDataCount() > 0) {
            // Calls onPageSelected directly so that mCurrentPage and onPageChanged also reflect
            // page 1, the first real item.
            mPager.setCurrentItem(1, false);
            onPageSelected(1);
        }
    }

    public void setPager(ViewPager pager) {
        mPager = pager;
        mPager.setOnPageChangeListener(this);
    }

    @Override
    public final int getCount() {
        // With 3 data items the pager gets 5 positions, and getRealPosition maps positions 0..4 to
        // real items 2,0,1,2,0; no data gives 0 pages, not 2.
        return getDataCount() > 0 ? getDataCount() + 2 : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o || view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        int realPos = getRealPosition(position);
        // A parked view for this pager position is reused and is not added to the container again,
        // because it was never removed.
        ToDestroy toDestroy = mToDestroy.get(position);

        Object object;
        if (toDestroy != null) {
            mToDestroy.remove(position);
            object = toDestroy.object;
        } else {
            View view = createView(realPos);
            object = view;
            container.addView(view);
        }
        return object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        int realPos = getRealPosition(position);

        // Middle items are removed at once, while the first and last real items are parked. Each
        // of them appears at two pager positions, so the view can be reused.
        if (realPos != getDataCount() - 1 && realPos != 0) {
            container.removeView((View) object);
        } else {
            mToDestroy.put(position, new ToDestroy(position, object));
        }
    }

    public abstract View createView(int realPosition);

    public abstract int getDataCount();

    public abstract void onPageChanged(int lastRealPosition, int currentRealPosition);


    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {

        int lastPage = mCurrentPage;
        mCurrentPage = position;

        onPageChanged(getRealPosition(lastPage), getRealPosition(mCurrentPage));
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (mCurrentPage == 0) {
                // At rest on position 0, which is a copy of the last item, the pager jumps to
                // getCount() - 2. For 3 items that is position 3, the real last page.
                mPager.setCurrentItem(getCount() - 2, false);
            } else if (mCurrentPage == getCount() - 1) {
                // At rest on the trailing copy of the first item, the pager jumps back to position
                // 1.
                mPager.setCurrentItem(1, false);
            }
        }
    }

    protected int getRealPosition(int position) {
        int realPosition = position - 1;
        // Position 0 and the last position are the two extra pages, so they wrap to the last and
        // the first real index; every other position is shifted down by one.
        if (position == 0) {
            realPosition = getDataCount() - 1;
        } else if (position == getCount() - 1) {
            realPosition = 0;
        }
        return realPosition;
    }

    static class ToDestroy {

        final int position;
        final Object object;

        public ToDestroy(int position, Object object) {
            this.position = position;
            this.object = object;
        }
    }
}
