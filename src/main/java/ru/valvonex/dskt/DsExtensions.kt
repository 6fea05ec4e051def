/*
 * Converts Dp to whole pixels by system density, truncating: 1.5dp at density 2.75 gives 4.
 */
package ru.valvonex.dskt

import android.content.res.Resources
import androidx.compose.ui.unit.Dp

val Dp.px: Int
    get() = (value * Resources.getSystem().displayMetrics.density).toInt()
