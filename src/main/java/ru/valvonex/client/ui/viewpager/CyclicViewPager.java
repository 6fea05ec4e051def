/*
 * Lets callers address pages by real index while the pager itself works on a larger virtual index
 * range whenever its adapter is a CyclicPageAdapter. Both setCurrentItem overloads map a real
 * index into that range. setVirtualCurrentItem passes an index through unchanged.
 * getRealCurrentItem reduces the pager's virtual position back to a real one.
 */
package ru.valvonex.client.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import ru.valvonex.client.ui.adapters.CyclicPageAdapter;

public class CyclicViewPager extends ViewPager {

    public CyclicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CyclicViewPager(Context context) {
        super(context);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

        // Goes through the overridden setCurrentItem, so a cyclic adapter starts at virtual index
        // realCount * 100 rather than at 0.
        setCurrentItem(0);
    }

    @Override
    public void setCurrentItem(int item) {
        int virtualItemIndx = getVirtualItemIndx(item);
        Log.i("cyclic", "setCurrentItem: "+virtualItemIndx);
        super.setCurrentItem(virtualItemIndx);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int virtualItemIndx = getVirtualItemIndx(item);
        Log.i("cyclic", "setCurrentItem: "+virtualItemIndx);
        super.setCurrentItem(virtualItemIndx, smoothScroll);
    }

    /**
     * For callers that already hold a virtual index, such as a tab in ViewPagerIndicator.
     */
    public void setVirtualCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public int getRealCurrentItem() {
        int virtualItem = super.getCurrentItem();

        if (getAdapter() instanceof CyclicPageAdapter) {
            CyclicPageAdapter infAdapter = (CyclicPageAdapter) getAdapter();
            // With 5 real pages, virtual 502 gives real 2.
            virtualItem = virtualItem % infAdapter.getRealCount();
        }

        return virtualItem;
    }

    // Maps a real position into the middle of the virtual range so the pager can scroll both ways.
    private int getVirtualItemIndx(int position) {
        if (getAdapter() instanceof CyclicPageAdapter) {
            CyclicPageAdapter adapter = (CyclicPageAdapter) getAdapter();
            // With 5 real pages, position 7 gives 5 * 100 + 7 % 5 = 502.
            position = adapter.getRealCount() * 100 + position % adapter.getRealCount();
        }

        return position;
    }
}
