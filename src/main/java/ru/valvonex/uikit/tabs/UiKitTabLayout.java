/*
 * Keeps the tab views, their selected flags, the strip's indicator and the view pager's page in
 * step. selectTab is the one path for a selection, whether from a click, a focus change, a setter,
 * setViewPager or a rebuild. It marks the tab, snaps the indicator, moves the pager unless
 * without-view-pager mode is on, optionally takes focus, centres the tab and optionally tells the
 * click listener. Pager scrolls drive the indicator directly, and the outside page-change listener
 * hears of each event after the tabs have followed it. notifyTabsTitlesChanged does nothing until
 * setViewPager has given it a pager with an adapter.
 */
package ru.valvonex.uikit.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import ru.valvonex.uikit.R;

/**
 * Horizontally scrolling row of tabs over a {@link UiKitTabStrip}, which draws the indicator.
 * Tabs come from a {@link UiKitViewPager}'s page titles ({@link #setViewPager}) or are added by
 * hand through {@link #getTabProvider()} in the mode without a view pager. Each tab view holds its
 * position as its tag.
 */
public class UiKitTabLayout extends HorizontalScrollView implements View.OnClickListener {

    /** Told of a click on a tab, with the tab's position. */
    public interface OnTabClickListener {
        void onTabClicked(int position);
    }

    /** Told whenever focus moves onto or off a tab. */
    public interface OnTabItemFocusChangeListener {
        void onTabItemFocusChanged();
    }

    /** Makes and updates the tab views. */
    public interface TabProvider {
        View addSimpleTabView(ViewGroup container, CharSequence title, CharSequence subtitle);

        void updateTabView(View tabView, CharSequence title, Drawable icon, CharSequence subtitle);
    }

    /** Tab made of a title and, when given, a subtitle under it. */
    public static class SimpleTabWithSubtitleProvider implements TabProvider {

        /**
         * Builds a vertical container holding a title and a subtitle TextView under fixed ids, so
         * updateTabView can find them again later; the new tab is appended as the container's last
         * child.
         */
        @Override
        public View addSimpleTabView(final ViewGroup container, final CharSequence title, final CharSequence subtitle) {
            final Context context = container.getContext();
            final LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER_HORIZONTAL);
            final TextView titleView = new TextView(context);
            titleView.setId(R.id.iv_tla_title);
            tab.addView(titleView);
            final TextView subtitleView = new TextView(context);
            subtitleView.setId(R.id.iv_tla_subtitle);
            tab.addView(subtitleView);
            // Filling the texts through updateTabView keeps the empty-subtitle rule in one place,
            // so a null subtitle starts out GONE and the tab starts with no icon.
            updateTabView(tab, title, null, subtitle);
            container.addView(tab);
            return tab;
        }

        /**
         * Views are looked up by id, so a tab view lacking either id has only the parts it does
         * have updated; the icon is drawn at the start of the title, and null removes it.
         */
        @Override
        public void updateTabView(final View tabView, final CharSequence title, final Drawable icon, final CharSequence subtitle) {
            final TextView titleView = tabView.findViewById(R.id.iv_tla_title);
            if (titleView != null) {
                titleView.setText(title);
                titleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            }
            final TextView subtitleView = tabView.findViewById(R.id.iv_tla_subtitle);
            if (subtitleView != null) {
                subtitleView.setText(subtitle);
                // GONE rather than INVISIBLE, so an empty or null subtitle takes no height under
                // the title.
                subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Every tab built by populateTabs comes from this provider; setupCustomTabView replaces it
     * with a fresh default one.
     */
    private TabProvider mTabProvider = new SimpleTabWithSubtitleProvider();
    private OnTabClickListener mOnTabClickListener;
    private UiKitViewPager mViewPager;
    private boolean mFocusOnSelectedTab;
    /**
     * When true, a tab that gains focus is selected, with focus and without a click notification.
     */
    private boolean mNeedChangeTabOnFocus;
    /**
     * When true, selectTab leaves the pager's page alone; setViewPager turns it off.
     */
    private boolean mWithoutViewPagerMode;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    public final UiKitTabStrip mTabStrip;
    /**
     * Null until the first addOnTabItemFocusChangeListener call, which the focus listener checks
     * before iterating.
     */
    public List<OnTabItemFocusChangeListener> mTabItemFocusChangeListeners;

    /** Set on every tab: tells the listeners, and in need-change-on-focus mode selects the tab. */
    public final View.OnFocusChangeListener mTabItemFocusChangeListener = (view, hasFocus) -> {
        // The tag check ignores views not tagged with an Integer position, and notify is false, so
        // a focus move alone never reaches the click listener.
        if (hasFocus && mNeedChangeTabOnFocus && view.getTag() instanceof Integer) {
            selectTab((Integer) view.getTag(), true, false);
        }
        // Listeners hear of every focus change, gained or lost, after any selection it caused.
        if (mTabItemFocusChangeListeners != null) {
            for (final OnTabItemFocusChangeListener listener : mTabItemFocusChangeListeners) {
                listener.onTabItemFocusChanged();
            }
        }
    };

    public UiKitTabLayout(final Context context) {
        this(context, null);
    }

    public UiKitTabLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UiKitTabLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill-viewport stretches the strip to this view's width when the tabs together are
        // narrower than it.
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // The strip gets this layout's attributes, so styling set on the tab layout in XML reaches
        // the strip.
        mTabStrip = new UiKitTabStrip(context, attrs);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public UiKitTabStrip getTabStrip() {
        return mTabStrip;
    }

    public TabProvider getTabProvider() {
        return mTabProvider;
    }

    /** Goes back to the standard title-and-subtitle tab views. */
    public void setupCustomTabView() {
        mTabProvider = new SimpleTabWithSubtitleProvider();
    }

    public void setOnTabClickListener(final OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    /**
     * A listener added twice is kept twice and called twice per focus change.
     */
    public void addOnTabItemFocusChangeListener(final OnTabItemFocusChangeListener listener) {
        if (mTabItemFocusChangeListeners == null) {
            mTabItemFocusChangeListeners = new java.util.ArrayList<>();
        }
        mTabItemFocusChangeListeners.add(listener);
    }

    /**
     * Only setSelectedPositionWithoutClickEvent reads this flag.
     */
    public void setFocusOnSelectedTab(final boolean focusOnSelectedTab) {
        mFocusOnSelectedTab = focusOnSelectedTab;
    }

    public void setNeedChangeTabOnFocus(final boolean needChangeTabOnFocus) {
        mNeedChangeTabOnFocus = needChangeTabOnFocus;
    }

    public void setWithoutViewPagerMode(final boolean withoutViewPagerMode) {
        mWithoutViewPagerMode = withoutViewPagerMode;
    }

    /** Builds one tab per page title and keeps tabs and pages in step. */
    public void setViewPager(final UiKitViewPager viewPager) {
        // Clearing without-view-pager mode here means later selections also move the pager.
        mViewPager = viewPager;
        mWithoutViewPagerMode = false;
        // Tabs are built before the current page is selected, so selectTab finds them in range; a
        // pager without an adapter yields no tabs.
        populateTabs(viewPager.getAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                // Hands the strip the left page's position and the drag fraction, so the indicator
                // tracks the scroll as it happens.
                mTabStrip.onViewPagerPageChanged(positionOffset, position);
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(final int position) {
                // A settled page resets the offset to 0 and then centres its tab in the row.
                mTabStrip.onViewPagerPageChanged(0f, position);
                scrollToTab(position);
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // No focus and no click notification; the pager already shows this page, so selectTab does
        // not call setCurrentItem.
        selectTab(viewPager.getCurrentItem(), false, false);
    }

    private void populateTabs(final PagerAdapter adapter) {
        mTabStrip.removeAllViews();
        // A null adapter clears the strip and adds no tabs.
        final int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            // Subtitles are not taken from the adapter, so every pager tab is built without one.
            final View tab = mTabProvider.addSimpleTabView(mTabStrip, adapter.getPageTitle(i), null);
            // The position tag is what onClick and the focus listener read back to find the tab's
            // index.
            tab.setTag(i);
            tab.setFocusable(true);
            tab.setOnClickListener(this);
            tab.setOnFocusChangeListener(mTabItemFocusChangeListener);
        }
    }

    /** Told of the view pager's page changes after the tabs follow them; null removes it. */
    public void setOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /**
     * Takes the page titles again from the view pager's adapter: the tabs are rebuilt when the
     * number of pages changed, else each tab's title is updated.
     */
    public void notifyTabsTitlesChanged() {
        final PagerAdapter adapter = mViewPager != null ? mViewPager.getAdapter() : null;
        if (adapter == null) {
            return;
        }
        // Example: an adapter with 4 pages over 3 tabs rebuilds all four tabs, then re-selects the
        // pager's page, because the new views carry no selected flag.
        if (adapter.getCount() != mTabStrip.getChildCount()) {
            populateTabs(adapter);
            selectTab(mViewPager.getCurrentItem(), false, false);
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null icon and subtitle clears any icon or subtitle set earlier on these
            // tabs.
            mTabProvider.updateTabView(mTabStrip.getChildAt(i), adapter.getPageTitle(i), null, null);
        }
    }

    @Override
    public void onClick(final View view) {
        // A click selects with focus and tells the click listener; views without an Integer tag
        // are ignored.
        if (view.getTag() instanceof Integer) {
            selectTab((Integer) view.getTag(), true, true);
        }
    }

    /**
     * Focus follows only if setFocusOnSelectedTab(true) was called; the click listener is not
     * told.
     */
    public void setSelectedPositionWithoutClickEvent(final int position) {
        selectTab(position, mFocusOnSelectedTab, false);
    }

    public void setSelectedPositionWithoutFocus(final int position) {
        selectTab(position, false, false);
    }

    public View getTabAt(final int position) {
        return mTabStrip.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return mTabStrip.getSelectedPosition();
    }

    public View getSelectedTab() {
        return getTabAt(getSelectedTabPosition());
    }

    private void selectTab(final int position, final boolean focus, final boolean notify) {
        // Any out-of-range position, and any position at all when there are no tabs, changes
        // nothing.
        if (position < 0 || position >= mTabStrip.getChildCount()) {
            return;
        }
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
        // Snaps the indicator onto the tab with no offset.
        mTabStrip.onViewPagerPageChanged(0f, position);
        // Comparing with the current item skips setting the page the pager already shows, e.g.
        // when setViewPager selects the pager's own current page.
        if (!mWithoutViewPagerMode && mViewPager != null && mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
        }
        if (focus) {
            mTabStrip.getChildAt(position).requestFocus();
        }
        // Centres the tab in the visible row.
        scrollToTab(position);
        if (notify && mOnTabClickListener != null) {
            mOnTabClickListener.onTabClicked(position);
        }
    }

    private void scrollToTab(final int position) {
        // A position past the last tab yields no child, so nothing scrolls.
        final View tab = mTabStrip.getChildAt(position);
        if (tab != null) {
            // Example: a tab at left 900 with width 200 in a 1000-pixel-wide view scrolls to 900 -
            // (1000 - 200) / 2 = 500, leaving the tab at 400..600 on screen; HorizontalScrollView
            // clamps targets outside its scroll range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
