package ru.valvonex.dskt

import androidx.compose.ui.graphics.Color

/**
 * A fill gradient. Styles give it either as a subclass overriding the colours and angle, or as
 * colour stops (position to colour) with an Angle: the first stop gives startColor, the last
 * endColor. RadialGradient carries its stops with the centre, radius and box it is drawn in.
 */
open class DsGradient(
    colors: List<Pair<Float, Long>> = emptyList(),
    angle: Angle? = null,
) {
    open val angle: Float = angle?.degrees ?: 0f
    // RELATIVE angles turn with the shape's own proportions, ABSOLUTE ones are screen degrees.
    open val angleType: AngleType = angle?.type ?: AngleType.ABSOLUTE
    open val colorStops: List<ColorStop> = colors.map { (position, color) -> ColorStop(color, position) }
    open val startColor: Color = colors.firstOrNull()?.let { Color(it.second) } ?: Color.Transparent
    open val endColor: Color = colors.lastOrNull()?.let { Color(it.second) } ?: Color.Transparent

    open val startPoint: Array<Float> = arrayOf(0.0f, 1.0f)
    open val endPoint: Array<Float> = arrayOf(1.0f, 0.0f)

    class Angle(val degrees: Float, val type: AngleType = AngleType.ABSOLUTE)

    enum class AngleType { ABSOLUTE, RELATIVE }

    class ColorStop(val color: Long, val position: Float)

    class RadialGradient(
        override val colorStops: List<ColorStop>,
        val centerX: Float,
        val centerY: Float,
        val radius: Float,
        val width: Float,
        val height: Float,
        val offsetX: Float,
        val offsetY: Float,
    ) : DsGradient() {
        override val startColor: Color
            get() = colorStops.firstOrNull()?.let { Color(it.color) } ?: Color.Transparent
        override val endColor: Color
            get() = colorStops.lastOrNull()?.let { Color(it.color) } ?: Color.Transparent
    }

    companion object{
        // Shared default: angle 0 and both colors transparent, so nothing visible is drawn.
        @JvmField
        val NO_GRADIENT: DsGradient = DsGradient()

        // The disabled button fill the button styles name; the code gives no source for its
        // colours, so this is a placeholder (one flat grey).
        @JvmField
        val SundayCan: DsGradient = DsGradient(colors = listOf(0f to 0xFF3E3E3EL, 1f to 0xFF3E3E3EL))

        // The enabled fills of the Makoto and Messenger button styles; placeholders as above (a
        // red and a blue gradient).
        @JvmField
        val GradientAgent1: DsGradient = DsGradient(colors = listOf(0f to 0xFFF30745L, 1f to 0xFFFF542EL))

        @JvmField
        val MediumAgent: DsGradient = DsGradient(colors = listOf(0f to 0xFF0078FFL, 1f to 0xFF00BBE4L))
    }
}
