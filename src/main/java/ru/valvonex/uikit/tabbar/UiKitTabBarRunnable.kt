/*
 * Dispatches on type: 0 starts the flow item's idle loop, 1 cancels its animation, 2 calls
 * runFirst, and any other value calls runSecond. Types 0 and 1 do nothing when there is no flow
 * item.
 */
package ru.valvonex.uikit.tabbar

class UiKitTabBarRunnable(
    private val tabBar: UiKitTabBar,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> tabBar.mFlowTabBarItem?.animateFlowIdle()
            1 -> tabBar.mFlowTabBarItem?.mItemLottie?.cancelAnimation()
            2 -> UiKitTabBar.runFirst(tabBar)
            else -> UiKitTabBar.runSecond(tabBar)
        }
    }
}
