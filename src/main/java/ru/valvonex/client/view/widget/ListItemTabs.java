/*
 * Renders a list row holding a TabsView strip. Its selection is kept in mCurrentTab, inherited
 * from ListItemTabsAbs, and is reported to the listener given at construction. The background
 * defaults to transparent on tablets and light gray elsewhere, and setBackgroundColor can override
 * it before binding. Each getView call reuses or inflates list_item_tabs. It then reapplies the
 * current tab, colors, selector, titles and a fresh change listener, so a recycled view shows this
 * item's state. The divider stays in layout but is hidden in landscape.
 */
package ru.valvonex.client.view.widget;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.CustomFont;
import ru.valvonex.client.view.MainFragment;
import ru.valvonex.client.view.widget.spec.ListItemTabsAbs;
import ru.valvonex.framework.utils.BaseUtils;

public class ListItemTabs extends ListItemTabsAbs {

    private final MainFragment mFragment;
    private final int mType;
    private final Typeface mRobotoBoldTypeFace;
    private int mBackgroundColor;

    public ListItemTabs(MainFragment fragment, int type, TabsView.OnTabChangedListener l) {
        // The inherited listener may be null; onTabChanged checks for that before forwarding.
        mOnTabChangedListener = l;
        mFragment = fragment;
        mType = type;
        // The typeface is resolved once per item and is applied only when a new view is inflated.
        mRobotoBoldTypeFace = CustomFont.ROBOTO.Bold.getTypeface(fragment.getActivity());
        if (BaseUtils.isTablet()) {
            mBackgroundColor = Color.TRANSPARENT;
        } else {
            mBackgroundColor = mFragment.getColor(R.color.back_gray_light);
        }
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
        final View returnView;
        final Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_tabs, null);
            holder = new Holder((TabsView) convertView.findViewById(R.id.tabsView),
                    convertView.findViewById(R.id.divider));
            // The typeface is set only at creation, because a recycled TabsView already carries
            // it.
            holder.TabsView.setTypeface(mRobotoBoldTypeFace);
            convertView.setTag(holder);
            returnView = convertView;
        } else {
            holder = (Holder) convertView.getTag();
            returnView = convertView;
        }
        // Every setting is reapplied on each bind, because convertView may last have shown a
        // different ListItemTabs with its own tab, color and titles.
        holder.TabsView.setCurrentTab(mCurrentTab);
        holder.TabsView.setBackgroundColor(mBackgroundColor);
        holder.TabsView.setTabsBackground(R.drawable.tabs_selector);
        holder.TabsView.setTabs(getTitles());
        // A new listener is attached on each bind so that the recycled TabsView reports to this
        // item and not to the one it showed before.
        holder.TabsView.setOnTabChangedListener(new TabsView.OnTabChangedListener() {

            @Override
            public void onTabChanged(int position) {
                // Tapping the tab that is already selected is swallowed, so the outer listener
                // fires only on a real change of tab.
                if (mCurrentTab != position) {
                    mCurrentTab = position;
                    if (mOnTabChangedListener != null) {
                        mOnTabChangedListener.onTabChanged(mCurrentTab);
                    }
                }
            }
        });
        // The null check allows a layout variant that has no divider view.
        if (holder.DividerView != null) {
            // INVISIBLE rather than GONE keeps the divider's layout space in landscape.
            holder.DividerView.setVisibility(BaseUtils.isLand(mFragment.getActivity()) ? View.INVISIBLE : View.VISIBLE);
        }
        return returnView;
    }

    private static class Holder {
        public final TabsView TabsView;

        public final View DividerView;

        public Holder(TabsView tabsView, View divider) {
            this.TabsView = tabsView;
            this.DividerView = divider;
        }
    }
}
