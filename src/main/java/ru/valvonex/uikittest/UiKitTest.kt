/*
 * Describes one test entry: its title, optional container layout settings with defaults, and the
 * ways its sample view can be inflated.
 */
package ru.valvonex.uikittest

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import java.lang.reflect.InvocationTargetException

abstract class UiKitTest {

    abstract val title: String

    open val containerWidthDp: Int = 0
    open val containerGridColumns: Int = 0
    open val containerGridType: Int = 1
    open val containerPaddingDp: IntArray = intArrayOf(0, 0, 0, 0)

    open val hasGridMargin: Boolean = true

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    abstract fun inflate(context: Context, layout: FrameLayout): View

    @Throws(Exception::class)
    open fun inflate(context: Context, view: View): View {
        throw Exception("not implemented")
    }

    open fun clear() {}
}
