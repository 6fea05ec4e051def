/*
 * Rebuilds a tab layout's strip without a view pager: one simple tab per title, each with D-pad
 * key handling, click and focus listeners and its index as tag, then restores the selection and
 * focus.
 */
package ru.valvonex.client.tv.ui.components.compose

import ru.valvonex.uikit.compose.DPadKeyListener
import ru.valvonex.uikit.tabs.UiKitTvTabLayout

fun setupWithoutViewPager(
    titles: Array<String>,
    layout: UiKitTvTabLayout,
    selectedPosition: Int,
    onFocusUp: () -> Unit,
    onFocusDown: () -> Unit,
) {
    layout.setNeedChangeTabOnFocus(true)
    layout.setupCustomTabView()
    layout.setWithoutViewPagerMode(true)
    val mTabStrip = layout.mTabStrip
    // Clearing the strip first makes repeated calls rebuild the tabs instead of appending
    // duplicates.
    mTabStrip.removeAllViews()
    for (i in titles.indices) {
        // A null tab view throws an `IllegalStateException` and stops the rebuild part-way.
        val clsTabView = layout.getTabProvider().addSimpleTabView(mTabStrip, titles[i], null) ?: error("tabView is null.")
        clsTabView.isFocusableInTouchMode = true
        clsTabView.isFocusable = true
        clsTabView.setOnKeyListener(
            DPadKeyListener(
                CatalogTabsKeyHandler(
                    index = i,
                    titles = titles,
                    onFocusUp = onFocusUp,
                    onFocusDown = onFocusDown
                )
            )
        )
        clsTabView.setOnClickListener(layout)
        // The tag holds the tab's index, 0 to `titles.size - 1`.
        clsTabView.tag = i
        clsTabView.setOnFocusChangeListener(layout.mTabItemFocusChangeListener)
    }
    // A position of -1 skips selection, so no tab is marked selected.
    if (selectedPosition != -1) {
        layout.setSelectedPositionWithoutClickEvent(selectedPosition)
    }
    // Focus is re-requested only when the layout already has focus, so a rebuild never takes focus
    // from elsewhere.
    if (layout.hasFocus()) {
        layout.requestFocus()
    }
}
