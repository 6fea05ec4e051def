/*
 * Stores every argument of one ImageAndStub call together with its changed and default masks, so
 * the identical call can be made again later with whatever Composer is supplied. invoke ignores
 * its own flags argument and uses the stored masks instead.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntSize
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsStub

/** Re-runs ImageAndStub when its recompose scope is invalidated. */
private class ImageAndStubRecomposeLambda(
    private val type: DsPoster.Type.BaseType,
    private val clipShape: RoundedCornerShape,
    private val alpha: Float,
    private val painter: Painter,
    private val isImageReady: Boolean,
    private val posterSize: MutableState<IntSize>,
    private val stubStyle: DsStub.Style.BaseStyle,
    private val aspectRatio: Float,
    private val modifier: Modifier,
    private val imageContentDesc: String,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // Arguments are forwarded in ImageAndStub's parameter order. changed or 1 sets the lowest
        // bit, which Compose treats as a forced call, so the body runs instead of being skipped.
        // updateChangedFlags then normalises the rest of the mask before it is passed on.
        ImageAndStub(
            type,
            clipShape,
            alpha,
            painter,
            isImageReady,
            posterSize,
            stubStyle,
            aspectRatio,
            modifier,
            imageContentDesc,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
