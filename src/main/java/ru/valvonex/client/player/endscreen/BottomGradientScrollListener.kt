/*
 * Shows the bottom gradient while the scroll content's first child is taller than the bottom value
 * passed in, and clears it otherwise.
 */
package ru.valvonex.client.player.endscreen

import android.view.View

internal class BottomGradientScrollListener(
    private val controller: EndScreenPlayNextController
) : (View, Int, Int) -> Unit {
    override fun invoke(v: View, scrollY: Int, bottom: Int) {
        val backId = if (bottom < controller.mScrollContainer.getChildAt(0).height) ru.valvonex.client.R.drawable.endscreen_gradient else 0
        controller.mBottomGradientView.setBackgroundResource(backId)
    }

}
