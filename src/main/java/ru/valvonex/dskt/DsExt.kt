package ru.valvonex.dskt

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Whole pixels of this Dp at the system display density, truncated as [px] does.
 */
fun Dp.getPx(): Int = px

@JvmName("getPxOf")
fun getPx(dp: Dp): Int = dp.px

/**
 * The token's colour with its alpha replaced by [alpha].
 */
fun DsColor.withAlpha(alpha: Float): Color = color.copy(alpha = alpha)
