/*
 * Captures the painter, readiness flag, shape, aspect ratio, size state, description and masks of
 * one Image call so it can be replayed with a fresh Composer. The Image called here takes
 * isImageReady and posterSize, unlike the foundation Image used for drawing.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntSize

/** Re-runs Image when its recompose scope is invalidated. */
private class ImageRecomposeLambda(
    private val painter: Painter,
    private val isImageReady: Boolean,
    private val clipShape: RoundedCornerShape,
    private val aspectRatio: Float,
    private val posterSize: MutableState<IntSize>,
    private val imageContentDesc: String,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // changed or 1 marks the replay as forced. The flags argument to invoke is ignored, and
        // default is passed through unchanged.
        Image(
            painter,
            isImageReady,
            clipShape,
            aspectRatio,
            posterSize,
            imageContentDesc,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
