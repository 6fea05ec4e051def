/*
 * Stores a finished Lottie composition on the tab bar item, as its click animation for type 0 and
 * as its idle animation for any other type.
 */
package ru.valvonex.uikit.tabbar

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

class UiKitTabBarItemCompositionListener(
    private val item: UiKitTabBarItem,
    private val type: Int
) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        when (type) {
            0 -> item.mLottieClickComposition = result
            else -> item.mLottieIdleComposition = result
        }
    }
}
