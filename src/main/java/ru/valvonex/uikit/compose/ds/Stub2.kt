/*
 * Keeps the image-ready flag, poster type, clip shape, stub style and aspect ratio from
 * construction and forwards them to Stub when this composable lambda runs.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsStub

internal class Stub2(
    private val isImageReady: Boolean,
    private val type: DsPoster.Type.BaseType,
    private val clipShape: RoundedCornerShape,
    private val stubStyle: DsStub.Style.BaseStyle,
    private val aspectRatio: Float,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments keep constructor order.
        Stub(isImageReady, type, clipShape, stubStyle, aspectRatio)
    }
}
