/*
 * Draws a translucent column grid over the view for visual checks: setting grid redraws, and
 * onDraw splits the width left after the side offsets into equal columns separated by the gap.
 */
package ru.valvonex.uikit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ru.valvonex.uikit.generated.grid.UiKitGrid

/**
 * Наложение дизайн-сетки.
 *
 */
@Deprecated("Только для тестирования")
class UiKitGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    var grid: UiKitGrid? = null
        set(value) {
            field = value
            // Forces onDraw to run with the new grid; setting null leaves nothing drawn.
            invalidate()
        }

    private val paint = Paint().apply {
        color = context.getColor(R.color.uikit_debug_grid)
        // Paint alpha is on a 0–255 scale, so the columns stay mostly see-through over the
        // content.
        alpha = 76
    }

    override fun onDraw(canvas: Canvas) {
        grid?.also { grid ->
            val gridWidth = width - 2 * grid.offset
            // The gaps are taken out before the rest is divided: width 1080, offset 40, gap 20 and
            // 4 columns give (1000 − 60) / 4 = 235, so columns start at 40, 295, 550 and 805, and
            // the last ends at 1040.
            val columnWidth = (gridWidth - grid.gap * (grid.columnCount - 1).toFloat()) / grid.columnCount
            var columnStart = grid.offset.toFloat()

            for (i in 0 until grid.columnCount) {
                canvas.drawRect(
                    columnStart,
                    0f,
                    columnStart + columnWidth,
                    height.toFloat(),
                    paint
                )

                columnStart += columnWidth + grid.gap
            }
        }
    }
}
