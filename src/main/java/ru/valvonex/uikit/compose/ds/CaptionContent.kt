/*
 * Two function objects capture Caption's arguments and render it on invoke: one for the
 * package-tile Caption with a size and screen width, and one for the tabs-item Caption with
 * narrow, style and variation values.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPackageTile
import ru.valvonex.dskt.generated.organism.DsTabsItem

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
        // The stored Float width is converted to Dp at call time, so 320f is passed as 320.dp.
        Caption(text, size, touchState, isCurrent, modifier, screenWidth.dp)
    }
}

internal class CaptionContent1(
    private val common: DsTabsItem.Narrow,
    private val style: DsTabsItem.Style.BaseStyle,
    private val variation: DsTabsItem.Variation.BaseVariation,
    private val touchState: MutableState<TouchState>,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val captionText: String
) : @Composable () -> Unit {
    /**
     * Unlike CaptionContent, this overload gets no modifier or width; the enabled and selected
     * flags and the shared touch state pass straight through.
     */
    @Composable override fun invoke() =
        Caption(common, style, variation, touchState, isEnabled, isSelected, captionText)
}
