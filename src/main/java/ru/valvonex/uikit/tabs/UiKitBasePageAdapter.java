/*
 * Contract for tab page adapters: each exposes an Android PagerAdapter, per-position titles and
 * subtitles, and takes a listener for tab repopulation.
 */
package ru.valvonex.uikit.tabs;

import android.support.v4.view.PagerAdapter;

public interface UiKitBasePageAdapter<TP extends UiKitTabPage> {

    void setOnNotifyDataSetChangedListener(OnNotifyDataChanged listener);

    PagerAdapter pagerAdapter();

    CharSequence getPageTitle(int position);

    CharSequence getPageSubTitle(int position);

    interface OnNotifyDataChanged {
        void onNeedPopulateTabs();
    }
}
