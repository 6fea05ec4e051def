package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import ru.valvonex.dskt.generated.organism.DsAccountPlank

/**
 * Рисует заливку по скруглённому контуру. Цвет читается из [fillColor] внутри draw-фазы.
 * [common] даёт радиус (`common.rounding`), который переводится в px через DrawScope.
 */
private class RoundedFillDrawer(
    private val fillColor: State<Color>,
    private val common: DsAccountPlank.Narrow,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // The color is read on every call, not when the object is built, so each draw uses the
        // current state value.
        val color = fillColor.value
        // Dp needs the DrawScope density to become px. For example, 8.dp at density 2.0 gives 16f.
        val radiusPx = with(drawScope) { common.rounding.toPx() }
        // This fills the whole draw area. Both corner axes share one radius.
        drawScope.drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(radiusPx, radiusPx),
        )
    }
}
