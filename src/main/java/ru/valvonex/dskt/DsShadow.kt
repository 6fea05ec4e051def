/*
 * A base shadow whose values subclasses override. The defaults show nothing: zero blur and
 * offsets, and a transparent colour.
 */
package ru.valvonex.dskt

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

open class DsShadow{
    open val blurRadius : Dp = 0.dp
    open val color: Color = Color.Transparent
    open val offsetX: Dp = blurRadius
    open val offsetY: Dp = blurRadius

    companion object{
        @JvmField
        val NO_SHADOW = DsShadow()
    }
}
