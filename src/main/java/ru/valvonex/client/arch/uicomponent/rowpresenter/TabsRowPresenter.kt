/*
 * Renders a TabsRow into the uikit_row_tabs layout. View creation runs once per holder: it applies
 * the optional negative bottom margin and routes tab clicks to onTabSelectedListener. Each bind
 * then fills the title, the subtitle and the tab strip from the row.
 */
package ru.valvonex.client.arch.uicomponent.rowpresenter

import android.text.TextUtils
import android.view.ViewGroup
import ru.valvonex.arch.R
import ru.valvonex.arch.databinding.UikitRowTabsBinding
import ru.valvonex.client.arch.uicomponent.row.TabsRow
import ru.valvonex.uikit.tabs.UiKitTabTvBehaviour
import ru.valvonex.utils.ViewUtils

class TabsRowPresenter @JvmOverloads constructor(
    val isNeedRemovePadding: Boolean,
    var defaultSelectedTabPosition: Int = -1,
    val defaultShowTabs: Boolean = true
) : BaseRowPresenter<UikitRowTabsBinding, TabsRow>() {

    /**
     * Read at click time rather than captured at creation, so it can be set or replaced after view
     * holders exist; while it is null, tab clicks are ignored.
     */
    var onTabSelectedListener: OnTabSelectedListener? = null

    override fun getLayoutId(): Int {
        return R.layout.uikit_row_tabs
    }

    override fun onBindViewHolder(binding: UikitRowTabsBinding, row: TabsRow) {
        binding.title.text = row.title
        // An empty or null subtitle hides the view, so a rebound holder never shows text left over
        // from an earlier row.
        val hasSubtitle = !TextUtils.isEmpty(row.subtitle)
        if (hasSubtitle) {
            binding.subtitle.text = row.subtitle
            ViewUtils.setViewVisible(binding.subtitle, true)
        } else {
            ViewUtils.setViewVisible(binding.subtitle, false)
        }

        val tabs = row.tabs
        val hasTabs = tabs != null
        if (hasTabs) {
            // The tab strip is only set up when the row carries tabs; defaultSelectedTabPosition
            // is passed unchanged, and it is -1 unless a caller supplies another value.
            UiKitTabTvBehaviour.setupWithoutViewPager(tabs, binding.tabs, defaultSelectedTabPosition)
        }
        // Visibility and focus differ: with defaultShowTabs true and null tabs, the strip is
        // visible but not focusable; with defaultShowTabs false and null tabs, it is hidden.
        val shouldShowTabs = defaultShowTabs or hasTabs
        ViewUtils.setViewVisible(binding.tabs, shouldShowTabs)
        binding.tabs.isFocusable = hasTabs
    }

    override fun onCreateViewHolder(binding: UikitRowTabsBinding) {
        val context = binding.getRoot().getContext()
        if (isNeedRemovePadding) {
            // The nullable cast yields null when the root has no layout params yet, and the margin
            // is then skipped; the negative margin pulls the following view up by uikit_padding.
            val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams?
            if (lp != null) {
                lp.bottomMargin =
                    -context.resources.getDimensionPixelSize(R.dimen.uikit_padding)
            }
        }

        // The index reported by the tab strip is forwarded as is to the listener's position
        // argument.
        binding.tabs.setOnTabClickListener { index ->
            if (onTabSelectedListener != null) {
                onTabSelectedListener!!.onTabSelectedListener(index)
            }
        }
    }

    override fun onUnbindRowViewHolder(binding: UikitRowTabsBinding) {
    }

    interface OnTabSelectedListener {
        fun onTabSelectedListener(position: Int)
    }
}
