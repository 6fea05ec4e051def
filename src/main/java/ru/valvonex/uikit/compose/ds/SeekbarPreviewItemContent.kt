/*
 * Renders one row of a lazy seekbar preview list. The item at the given index supplies a comment,
 * which goes to an empty text view only as textForLog. It also supplies the style and modes for a
 * DsKitSeekbar, and every row shares the same previewState.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

class SeekbarPreviewItemContent(
    private val items: List<*>,
    private val previewState: DsKitSeekbarState,
) : @Composable (LazyItemScope.(Int) -> Unit) {
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // Every element of items must be a SeekbarPreviewItem, otherwise this cast throws
        // ClassCastException.
        val item = items[index] as SeekbarPreviewItem
        DsKitTextView(
            typo = DsTypo.marynae,
            defaultColor = DsColor.sofia.color,
            text = "",
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(bottom = 10.dp),
            textForLog = item.comment,
        )
        // The item's pointLabelMode fills progressBarMode, and both callbacks are no-op objects
        // that ignore the seconds.
        DsKitSeekbar(
            previewState,
            "",
            onPreviewChange = remember { SeekbarPreviewCallbackA },
            onSeekFinished = remember { SeekbarPreviewCallbackB },
            styleIn = item.styleIn,
            timeLabelMode = item.timeLabelMode,
            progressBarMode = item.pointLabelMode,
        )
    }
}
