/*
 * Adds the popup container to the guide's mContainer at full size; showImmediately runs it
 * directly or posts it until mContainer's pending layout ends.
 */
package ru.valvonex.uikit.tipguide

import android.view.ViewGroup
import android.widget.FrameLayout
import ru.valvonex.utils.ViewUtils

internal class UiKitTipGuideShowImmediatelyRunnable(
    private val popupContainer: ViewGroup,
    private val guide: UiKitTipGuide
) : Runnable {
    override fun run() {
        ViewUtils.removeViewParent(popupContainer)
        guide.mContainer.addView(
            popupContainer,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }
}
