/*
 * Holds a screen's size in dp together with its density, context and wide-screen flag, and derives
 * pixel sizes and aspect ratio from them. Each derived value is computed once on first access and
 * then cached. Equality and hashing use only the five constructor values.
 */
package ru.valvonex.uikit.compose

import android.content.Context
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

/**
 * Класс-обертка для конфигурации экрана
 *
 * @property screenWidthDp ширина экрана устройства в DP
 * @property screenHeightDp высота экрана устройства в DP
 * @property density плотность экрана для перевода DP в пиксели
 * @property context контекст
 * @property isWideScreen признак широкого экрана
 */
class ScreenConfig(
    val screenWidthDp: Dp,
    val screenHeightDp: Dp,
    val density: Density,
    val context: Context,
    val isWideScreen: Boolean,
) {

    /**
     * Converts through the density's scale, e.g. 360.dp at density 3 gives 1080f pixels.
     */
    val screenWidthPx by lazy {
        with(density) { screenWidthDp.toPx() }
    }

    val screenHeightPx by lazy {
        with(density) { screenHeightDp.toPx() }
    }

    /**
     * Rounds to the nearest integer, so 1079.5f becomes 1080.
     */
    val screenWidthPxInt by lazy { screenWidthPx.roundToInt() }

    val screenHeightPxInt by lazy { screenHeightPx.roundToInt() }

    val aspectRatio by lazy {
        when {
            // A zero or negative height falls back to 1 to avoid dividing by zero; otherwise 1080
            // by 2400 pixels gives 0.45.
            screenHeightPx <= 0f -> 1f
            else -> screenWidthPx / screenHeightPx
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenConfig) return false

        // Context is compared too, so identical sizes under different contexts are unequal.
        return screenWidthDp == other.screenWidthDp &&
                screenHeightDp == other.screenHeightDp &&
                density == other.density &&
                context == other.context &&
                isWideScreen == other.isWideScreen
    }

    /**
     * Combines the same five values as equals, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = screenWidthDp.hashCode()
        result = 31 * result + screenHeightDp.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + context.hashCode()
        result = 31 * result + isWideScreen.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScreenConfig(" +
                "screenWidthDp=$screenWidthDp, " +
                "screenHeightDp=$screenHeightDp, " +
                "density=$density, " +
                "context=$context, " +
                "isWideScreen=$isWideScreen" +
                ")"
    }
}
