package ru.valvonex.client.activity

import ru.valvonex.uikit.tabbar.UiKitTabBar
import ru.valvonex.utils.ThreadUtils

/**
 * Hides (classId 0) or shows (any other classId) the profile tab on the UI thread.
 */
class UiKitTabBarRunnable(
    private val tabBar: UiKitTabBar,
    private val classId: Int,
) : Runnable {
    /**
     * Posts again to the UI thread, so this runnable can be run from any thread.
     */
    override fun run() {
        when (classId) {
            0 -> ThreadUtils.runOnUiThread(tabBar::hideProfileTab)
            else -> ThreadUtils.runOnUiThread(tabBar::showProfileTab)
        }
    }
}
