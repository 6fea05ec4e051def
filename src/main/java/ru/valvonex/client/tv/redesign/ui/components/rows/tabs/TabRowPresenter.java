/*
 * Presents a leanback row with a title, an optional subtitle and a strip of tabs, and turns tab
 * clicks into calls on an externally set OnTabSelectedListener. Tab setup is guarded by a
 * presenter-wide flag, so the row's tab list is wired into the tab view only on the first bind
 * that has tabs. The position constructor also selects and focuses a default tab and pulls the
 * row's bottom edge up with a negative margin. Tab focus follows row selection only after the row
 * has been selected once.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.tabs;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.arch.databinding.UikitRowTabsBinding;
import ru.valvonex.client.tv.redesign.ui.components.rows.base.BaseRowPresenter;
import ru.valvonex.uikit.tabs.UiKitTabTvBehaviour;
import ru.valvonex.utils.ViewUtils;

public final class TabRowPresenter extends BaseRowPresenter {

    /**
     * Set on the first bind with non-null tabs; because it belongs to the presenter and not to a
     * view holder, any later bind, even of another view, skips tab setup.
     */
    private boolean mTabInitialized = false;
    /**
     * -1 means no default tab; any other value is selected and focused during the one-time tab
     * setup.
     */
    public int mDefaultSelectedTabPosition;
    public OnTabSelectedListener mOnTabSelectedListener;
    private boolean mIsRowViewInitiallySelected = false;
    private final boolean mIsNeedToRemovePadding;

    public TabRowPresenter() {
        super();
        setSelectEffectEnabled(false);
        mIsNeedToRemovePadding = false;
        mDefaultSelectedTabPosition = -1;
    }

    public TabRowPresenter(int selectedTabPosition) {
        super();
        setSelectEffectEnabled(false);
        mIsNeedToRemovePadding = true;
        mDefaultSelectedTabPosition = selectedTabPosition;
    }

    @Override public int getLayoutID() {
        return R.layout.uikit_row_tabs;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, Row row) {
        final UikitRowTabsBinding tabsBinding = (UikitRowTabsBinding) binding;
        final TabRow tabRow = (TabRow) row;
        if (tabRow.mTitle != null) {
            tabsBinding.title.setText(tabRow.mTitle);
        }
        if (tabRow.mSubtitle != null){
            tabsBinding.subtitle.setText(tabRow.mSubtitle);
            ViewUtils.setViewVisible(tabsBinding.subtitle, true);
        } else {
            ViewUtils.setViewVisible(tabsBinding.subtitle, false);
        }
        if (tabRow.mTabs != null && !mTabInitialized) {
            mTabInitialized = true;
            UiKitTabTvBehaviour.setupWithoutViewPager(tabRow.mTabs, tabsBinding.tabs);
            tabsBinding.tabs.setOnTabClickListener(position -> {
                if (mOnTabSelectedListener != null) {
                    mOnTabSelectedListener.onTabSelectedListener(position);
                }
            });
            if (mDefaultSelectedTabPosition != -1) {
                // Selecting without a click event means mOnTabSelectedListener is not told about
                // the default tab; focus is then moved onto it.
                tabsBinding.tabs.setSelectedPositionWithoutClickEvent(mDefaultSelectedTabPosition);
                tabsBinding.tabs.getTabAt(mDefaultSelectedTabPosition).requestFocus();
            }
        }
    }

    @Override public void onCreateViewHolder(ViewDataBinding binding) {
        final UikitRowTabsBinding tabsBinding = (UikitRowTabsBinding) binding;
        if(mIsNeedToRemovePadding){
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tabsBinding.getRoot().getLayoutParams();
            if(marginLayoutParams != null) {
                // Negating the element_spacing_8 size pulls the following content up by that many
                // pixels; skipped when the root has no layout params.
                marginLayoutParams.bottomMargin = -mContext.getResources().getDimensionPixelSize(R.dimen.element_spacing_8);
            }
        }
    }

    @Override public void onUnbindRowViewHolder(ViewDataBinding binding) {}

    public interface OnTabSelectedListener{
        void onTabSelectedListener(int position);
    }

    @Override public void onRowViewSelected(RowPresenter.ViewHolder rowViewHolder, boolean selected) {
        super.onRowViewSelected(rowViewHolder, selected);
        //focus follows the selected tab only after the row has been selected once
        if(mIsRowViewInitiallySelected){
            final UikitRowTabsBinding tabsBinding = (UikitRowTabsBinding) ((BaseRowPresenter.CustomViewHolder) rowViewHolder).binding;
            tabsBinding.tabs.setFocusOnSelectedTab(selected);
        } else if(selected){
            mIsRowViewInitiallySelected = true;
        }
    }

}
