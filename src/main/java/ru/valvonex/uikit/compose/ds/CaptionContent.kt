package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPackageTile

/**
 * Composable-lambda form of Caption. The fields are fixed at construction, so different text needs
 * a new instance.
 */
internal class CaptionContent(
    private val text: String,
    private val size: DsPackageTile.Size.BaseSize,
    private val touchState: MutableState<TouchState>,
    private val isCurrent: Boolean,
    private val modifier: Modifier,
    private val screenWidth: Float,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Caption(
            text = text,
            size = size,
            touchState = touchState,
            isCurrent = isCurrent,
            modifier = modifier,
            screenWidth = screenWidth,
        )
    }
}
