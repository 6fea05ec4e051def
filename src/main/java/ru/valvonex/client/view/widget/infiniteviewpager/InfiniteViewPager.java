package ru.valvonex.client.view.widget.infiniteviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager, позволяющий скроллиться в обоих направлениях бесконечно
 * (будет работать только в паре с InfinitePagerAdapter)
 */
public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

        // Set current item to middle position so we can fling to a
        // previous item.
        setCurrentItem(0);
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(getOffsetPosition(item), smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(getOffsetPosition(item));
    }

    /**
     * чтобы позиция рассчитывалась относительно середины, относительно которой можно скроллиться в обоих направлениях
     */
    private int getOffsetPosition(int position) {
        // With no adapter every requested item maps to 0.
        final PagerAdapter adapter = getAdapter();
        if (adapter == null) {
            return 0;
        } else {
            // The adapter's count is Integer.MAX_VALUE, so the modulo leaves any non-negative item
            // unchanged. The result is item plus the middle offset.
            return (getOffsetAmount() + (position % adapter.getCount()));
        }
    }

    /**
     * Uses the raw super call, because the overridden setCurrentItem would add the middle offset a
     * second time.
     */
    public void scrollToNext (){
        super.setCurrentItem(getCurrentItem() + 1, true);
    }

    /**
     * возвращает реальную позицию текущего элемента с учётом количества элементов адаптера
     */
    public int getRealCurrentPosition() {

        final PagerAdapter adapter = getAdapter();

        if (adapter instanceof InfinitePagerAdapter) {
            final InfinitePagerAdapter realAdapter = (InfinitePagerAdapter) adapter;
            if (realAdapter.getRealCount() == 0) {
                return getCurrentItem();
            } else {
                // The offset is a whole multiple of the real count, so the modulo gives the real
                // index. With 5 items, item 2 is stored as 502, and 502 % 5 = 2.
                return getCurrentItem() % realAdapter.getRealCount();
            }
        } else {
            return getCurrentItem();
        }
    }

    private int getOffsetAmount() {
        final PagerAdapter adapter = getAdapter();

        if (adapter instanceof InfinitePagerAdapter) {
            final InfinitePagerAdapter realAdapter = (InfinitePagerAdapter) adapter;
            // Start 100 full cycles in, so the user can scroll back about 100 × getRealCount()
            // pages. With 5 items the start is 500. Any other adapter gets no offset.
            return realAdapter.getRealCount() * 100;
        } else {
            return 0;
        }
    }
}
