/*
 * Calls DsKitStub with a poster type, rounded clip shape and stub style fixed at construction
 * whenever this composable lambda runs.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.uikit.compose.withAspectRatio

internal class Stub1(
    private val type: DsPoster.Type.BaseType,
    private val aspectRatio: Float,
    private val clipShape: RoundedCornerShape,
    private val stubStyle: DsStub.Style.BaseStyle,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The modifier uses the constructor's aspectRatio while the aspectRatio argument uses
        // type.aspectRatio, so the two values can differ; clip is chained after withAspectRatio.
        DsKitStub(
            contentDescription = "",
            modifier = Modifier.withAspectRatio(aspectRatio).clip(clipShape),
            aspectRatio = type.aspectRatio,
            style = stubStyle
        )
    }
}
