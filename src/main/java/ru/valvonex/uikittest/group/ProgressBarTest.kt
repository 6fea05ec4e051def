/*
 * Shows a UiKitProgressBar in one style at half progress inside a 124 dp container.
 */
package ru.valvonex.uikittest.group

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import ru.valvonex.uikit.UiKitProgressBar
import ru.valvonex.uikittest.UiKitTest
import ru.valvonex.utils.ResourceUtils

/**
 * @see ProgressBarGroup
 */
internal class ProgressBarTest(
    styleName: String,
    private val styleRes: Int,
    private val group: ProgressBarGroup
) : UiKitTest() {

    override val title: String = "style $styleName, size KUZIG"

    override val containerWidthDp: Int
        get() = 124

    override fun inflate(context: Context, layout: FrameLayout): View {
        // The style resource goes in as the fourth argument, the default style resource, with no
        // attribute set and no default style attribute.
        val bar = UiKitProgressBar(
            context,
            null,
            0,
            styleRes
        )
        val padding = ResourceUtils.dipToPx(context, 12f)
        bar.setPadding(padding, padding, padding, padding)
        bar.progress = 50
        // Focusable plus the group's listener let the bar take focus and clicks.
        bar.isFocusable = true
        bar.setOnClickListener(group.mOnClickListener)
        return bar
    }
}
