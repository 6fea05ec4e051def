/*
 * Shows a SimpleTabsRow's titles in a tab strip and reports tab clicks through
 * onTabSelectedListener.
 */
package ru.valvonex.client.arch.uicomponent.rowpresenter

import ru.valvonex.arch.R
import ru.valvonex.arch.databinding.RowTabsCatalosBinding
import ru.valvonex.client.arch.uicomponent.row.SimpleTabsRow
import ru.valvonex.uikit.tabs.UiKitTabTvBehaviour
import ru.valvonex.utils.ViewUtils

class SimpleTabsRowPresenter @JvmOverloads constructor(
    @JvmField var defaultSelectedTabPosition: Int = -1,
    @JvmField val defaultShowTabs: Boolean = true
) : BaseRowPresenter<RowTabsCatalosBinding, SimpleTabsRow>() {

    @JvmField
    var onTabSelectedListener: OnTabSelectedListener? = null

    interface OnTabSelectedListener {
        fun onTabSelectedListener(position: Int)
    }

    override fun onCreateViewHolder(binding: RowTabsCatalosBinding) {
        val mBinding = binding
        // The listener field is read on each click, so it can be assigned or replaced after rows
        // are created; while it is null, clicks are ignored.
        mBinding.tabs.setOnTabClickListener { position ->
            onTabSelectedListener?.onTabSelectedListener(position)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.row_tabs_catalos
    }

    override fun onBindViewHolder(binding: RowTabsCatalosBinding, row: SimpleTabsRow) {
        val tabs = row.tabs
        val hasTabs = tabs != null
        if (hasTabs) {
            UiKitTabTvBehaviour.setupWithoutViewPager(tabs, binding.tabs, defaultSelectedTabPosition)
        }
        // Shown unless both defaultShowTabs is false and the row has no tabs; e.g. tabs null with
        // defaultShowTabs true still shows the strip.
        ViewUtils.setViewVisible(binding.tabs, !(!defaultShowTabs && !hasTabs))
        // Only a row with tabs can take focus.
        binding.tabs.setFocusable(hasTabs)
    }

    override fun onUnbindRowViewHolder(binding: RowTabsCatalosBinding) {
    }

    companion object
}
