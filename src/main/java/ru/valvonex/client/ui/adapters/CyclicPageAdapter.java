/*
 * Makes the pager look endless by reporting Integer.MAX_VALUE pages. Each position is folded onto
 * the real fragment list with a modulo, so paging past the last fragment wraps back to the first.
 */
package ru.valvonex.client.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;

public class CyclicPageAdapter extends FragmentPageAdapter {

    public CyclicPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // With 3 real fragments, position 7 maps to 7 % 3 = 1.
        int virtualPosition = position % getRealCount();
        Log.i("cyclic", "getItem: pos " + position + " virt " + virtualPosition);
        return super.getItem(virtualPosition);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * The parent's count, the actual number of fragments, used as the modulo divisor.
     */
    public int getRealCount() {
        return super.getCount();
    }

    @Override
    public String getTitle(int position) {
        int virtualPosition = position % getRealCount();
        return super.getTitle(virtualPosition);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        int virtualPosition = position % getRealCount();
        Log.i("cyclic", "instantiateItem: pos " + position + " virt " + virtualPosition);
        return super.instantiateItem(container, virtualPosition);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        int virtualPosition = position % getRealCount();
        Log.i("cyclic", "destroyItem: pos " + position + " virt " + virtualPosition);
    }
}
