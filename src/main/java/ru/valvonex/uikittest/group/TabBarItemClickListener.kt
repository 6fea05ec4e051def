/*
 * Selects the clicked item on the tab bar it holds; the held View must be a UiKitTabBar, or the
 * cast throws.
 */
package ru.valvonex.uikittest.group

import android.view.View
import ru.valvonex.uikit.tabbar.UiKitTabBar

private class TabBarItemClickListener(private val tabBar: View) : UiKitTabBar.OnNavigationItemClickListener {
    override fun onNavigationItemClick(item: UiKitTabBar.Item) {
        val bar = tabBar as UiKitTabBar
        bar.setSelected(item)
    }
}
