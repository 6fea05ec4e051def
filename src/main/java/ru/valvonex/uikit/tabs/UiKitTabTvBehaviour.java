package ru.valvonex.uikit.tabs;

import android.view.View;

/**
 * Fills a {@link UiKitTabLayout} with tabs made from titles (and subtitles), for screens that
 * switch content themselves instead of through a view pager.
 */
public final class UiKitTabTvBehaviour {

    private UiKitTabTvBehaviour() {
    }

    public static void setupWithoutViewPager(final String[] titles, final UiKitTabLayout layout) {
        setupWithoutViewPager(titles, null, layout, -1);
    }

    public static void setupWithoutViewPager(final String[] titles, final UiKitTabLayout layout, final int selectedPosition) {
        setupWithoutViewPager(titles, null, layout, selectedPosition);
    }

    /**
     * Replaces the layout's tabs with one per title; a position of -1 preselects none. A null
     * title array leaves the layout empty.
     */
    public static void setupWithoutViewPager(final String[] titles, final String[] subtitles,
                                             final UiKitTabLayout layout, final int selectedPosition) {
        layout.setWithoutViewPagerMode(true);
        layout.mTabStrip.removeAllViews();
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.length; i++) {
            final String subtitle = subtitles != null && i < subtitles.length ? subtitles[i] : null;
            final View tab = layout.getTabProvider().addSimpleTabView(layout.mTabStrip, titles[i], subtitle);
            tab.setFocusable(true);
            tab.setFocusableInTouchMode(true);
            tab.setTag(i);
            tab.setOnClickListener(layout);
            tab.setOnFocusChangeListener(layout.mTabItemFocusChangeListener);
        }
        if (selectedPosition != -1) {
            layout.setSelectedPositionWithoutClickEvent(selectedPosition);
        }
    }
}
