/*
 * Selects a tab by the clicked item's ordinal rather than by the item itself; the held View must
 * be a UiKitTabBar, or the cast throws.
 */
package ru.valvonex.uikittest.group

import android.view.View
import ru.valvonex.uikit.tabbar.UiKitTabBar

private class TabBarOrdinalClickListener(private val tabBar: View) : UiKitTabBar.OnNavigationItemClickListener {
    override fun onNavigationItemClick(itemData: UiKitTabBar.Item) {
        val bar = tabBar as UiKitTabBar
        bar.setSelected(itemData.ordinal)
    }
}
