package ru.valvonex.tools.view;

import android.support.design.widget.TabLayout;

/**
 * A tab listener that does nothing; users override only the callbacks they need.
 */
public class EmptyTabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
