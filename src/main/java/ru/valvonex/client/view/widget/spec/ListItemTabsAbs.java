/*
 * Holds an ordered list of tabs, each pairing a title int with a list of content items, plus the
 * selected index and a tab-change listener slot. The two setTabs overloads rebuild the list from
 * parallel arrays by position, skip empty contents and reset the selection when it falls out of
 * range. The getters read the tab list under a lock on mTabInfos, while the selected index itself
 * is set and read without that lock.
 */
package ru.valvonex.client.view.widget.spec;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.valvonex.client.view.widget.BaseListItem;
import ru.valvonex.client.view.widget.TabsView;
import ru.valvonex.framework.utils.ArrayUtils;

public abstract class ListItemTabsAbs extends BaseListItem {
    /**
     * Immutable pairing of a title int and its content list.
     */
    private static class TabInfo {
        public final int Title;
        public final List<?> Content;

        public TabInfo(int title, List<?> content) {
            Title = title;
            Content = content;
        }
        /**
         * Arrays.asList returns a fixed-size list backed by the given array, so changes the caller
         * makes to that array show through in Content.
         */
        public TabInfo(int title, Object... content) {
            Title = title;
            Content = Arrays.asList(content);
        }
    }

    protected final ArrayList<TabInfo> mTabInfos = new ArrayList<>();
    protected TabsView.OnTabChangedListener mOnTabChangedListener;
    protected int mCurrentTab = 0;

    /**
     * Example: titles {A, B, C} with contents {[x], [], [y, z]} keep A with [x] and C with [y, z],
     * so C moves to index 1. A current tab of 2 is then reset to 0 because only two tabs remain.
     */
    public <T> void setTabs(int[] titles, T[]... contents) {
        synchronized (mTabInfos) {
            mTabInfos.clear();
            // When either array is reported empty, the tab list stays empty and the selection goes
            // back to 0.
            if (ArrayUtils.isEmpty(titles) || ArrayUtils.isEmpty(contents)) {
                mCurrentTab = 0;
            } else {
                // Entries beyond the shorter array's length are ignored.
                int count = Math.min(titles.length, contents.length);
                for (int i = 0; i < count; i++) {
                    if (!ArrayUtils.isEmpty(contents[i])) {
                        mTabInfos.add(new TabInfo(titles[i], contents[i]));
                    }
                }
                // Only an index past the end is reset; a negative index is kept and is treated as
                // no selection by getCurrentTabAndContentItems.
                if (mCurrentTab >= mTabInfos.size()) {
                    mCurrentTab = 0;
                }
            }
        }
    }

    @SafeVarargs
    public final <T> void setTabs(int[] titles, List<T>... contents) {
        synchronized (mTabInfos) {
            mTabInfos.clear();
            if (ArrayUtils.isEmpty(titles) || ArrayUtils.isEmpty(contents)) {
                mCurrentTab = 0;
            } else {
                int count = Math.min(titles.length, contents.length);
                for (int i = 0; i < count; i++) {
                    if  (contents[i] != null && !contents[i].isEmpty()){
                        mTabInfos.add(new TabInfo(titles[i], contents[i]));
                    }
                }
                if (mCurrentTab >= mTabInfos.size()) {
                    mCurrentTab = 0;
                }
            }
        }
    }

    public void setOnTabChangedListener(TabsView.OnTabChangedListener onTabChangedListener) {
        mOnTabChangedListener = onTabChangedListener;
    }

    /**
     * Stored unchecked; the range is checked only when the index is read through
     * getCurrentTabAndContentItems.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * No range check: an out-of-range index throws IndexOutOfBoundsException from ArrayList.get.
     */
    public int getTabTitleRes(int index) {
        synchronized (mTabInfos) {
            return mTabInfos.get(index).Title;
        }
    }

    @Nullable
    public <T> List<T> getTabContentItems(int index) {
        synchronized (mTabInfos) {
            if (index >= 0 && index < mTabInfos.size()) {
                // The cast is unchecked, so a wrong T fails only when the caller uses the
                // elements.
                return (List<T>) mTabInfos.get(index).Content;
            } else {
                return null;
            }
        }
    }

    @NonNull
    public <T> Pair<Integer, List<T>> getCurrentTabAndContentItems() {
        synchronized (mTabInfos) {
            if (mCurrentTab >= 0 && mCurrentTab < mTabInfos.size()) {
                return new Pair(mCurrentTab, mTabInfos.get(mCurrentTab).Content);
            } else {
                return new Pair(-1, null);
            }
        }
    }

    public int getTabsCount() {
        synchronized (mTabInfos) {
            return mTabInfos.size();
        }
    }

    /**
     * Titles come back in tab order, that is, with positions shifted by any empty tabs dropped in
     * setTabs.
     */
    public int[] getTitles() {
        synchronized (mTabInfos) {
            int[] titles = new int[mTabInfos.size()];
            for (int i = 0; i < mTabInfos.size(); i++) {
                titles[i] = mTabInfos.get(i).Title;
            }
            return titles;
        }
    }
}
