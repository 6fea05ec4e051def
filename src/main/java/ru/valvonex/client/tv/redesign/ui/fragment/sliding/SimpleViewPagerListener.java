/*
 * A page-change listener whose scroll callbacks are final no-ops, so onPageSelected is the one
 * method subclasses can override to react to the newly selected page index.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.sliding;

import androidx.viewpager.widget.ViewPager;

public class SimpleViewPagerListener implements ViewPager.OnPageChangeListener {
    @Override
    final public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    final public void onPageScrollStateChanged(int state) {

    }
}
