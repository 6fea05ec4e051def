/*
 * Turns the three seekbar design parameters into the concrete colors and sizes used to draw the
 * track, and computes each of them once at construction. Any color absent from the style's active
 * progress bar data falls back to transparent. Equality and hashing use only the four constructor
 * values, because every derived field follows from them.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsSeekbar

/**
 * Internal structural state derived from [DsSeekbar] DS parameters.
 *
 * Composed from [DsSeekbar.Style], [DsSeekbar.PointMode] and
 * [DsSeekbar.ProgressBarMode] parameters supplied by the caller.
 */
class DsKitSeekbarStyle(
    val styleIn: DsSeekbar.Style.BaseStyle,          // used for the point fill colour, activeProgressBarStyleData
    val pointLabelMode: DsSeekbar.PointMode.BasePointMode,         // used for pointRounding
    val progressBarMode: DsSeekbar.ProgressBarMode.BaseProgressBarMode, // used for progressBarHeight
    val isActive: Boolean = true,
) {
    val trackColor: Color = styleIn.activeProgressBarStyleData?.backBarFillColor
        ?: Color.Transparent
    val progressColor: Color = styleIn.activeProgressBarStyleData?.valueBarFillColor
        ?: Color.Transparent
    val bufferedColor: Color = styleIn.activeProgressBarStyleData?.bufferBarFillColor
        ?: Color.Transparent
    val thumbColor: Color = styleIn.fillColor
    val adMarkerColor: Color = DsColor.rome.color // uses DS rome token
    val trackHeight: Dp = progressBarMode.progressBarHeight
    val thumbRadius: Dp = pointLabelMode.pointRounding
    /**
     * The radius is half the track height, so a marker's diameter matches the track; for example,
     * a 4.dp track gives a 2.dp radius.
     */
    val adMarkerRadius: Dp = progressBarMode.progressBarHeight / 2

    /**
     * Two instances built from equal parameters compare equal even though they are different
     * objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DsKitSeekbarStyle) return false
        if (styleIn != other.styleIn) return false
        if (pointLabelMode != other.pointLabelMode) return false
        if (progressBarMode != other.progressBarMode) return false
        if (isActive != other.isActive) return false
        return true
    }

    /**
     * Combines the same four fields as equals with the usual multiplier of 31, so equal styles
     * always produce equal hash codes.
     */
    override fun hashCode(): Int {
        var result = styleIn.hashCode()
        result = 31 * result + pointLabelMode.hashCode()
        result = 31 * result + progressBarMode.hashCode()
        result = 31 * result + isActive.hashCode()
        return result
    }

    override fun toString(): String = "DsKitSeekbarStyle(styleIn=$styleIn, pointLabelMode=$pointLabelMode, " +
            "progressBarMode=$progressBarMode, isActive=$isActive)"
}
