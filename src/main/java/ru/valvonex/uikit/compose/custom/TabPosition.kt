/*
 * Holds a tab's left edge and width in Dp, with equality and hashing over both fields.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
internal class TabPosition(val left: Dp, val width: Dp) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false
        if (left != other.left) return false
        if (width != other.width) return false
        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        // Right is derived: left 16.dp and width 80.dp give right=96.0.dp.
        return "TabPosition(left=${left}, right=${left + width}, width=$width)"
    }
}
