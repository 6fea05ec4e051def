/*
 * Bundles every argument of ButtonBlock into one object so the button block can be drawn later by
 * invoking it with no arguments.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsNotification

private class ButtonBlockContent(
    private val isSeen: Boolean,
    private val style: DsNotification.Style.BaseStyle,
    private val size: DsNotification.Size.BaseSize,
    private val buttonTitle: String,
    private val common: DsNotification.Narrow,
    private val touchState: MutableState<TouchState>,
    private val modifier: Modifier,
    private val onClick: () -> Unit
) {
    /**
     * Forwards the fields positionally, so their order must follow ButtonBlock's parameters;
     * swapping two of the same type would still compile.
     */
    @Composable
    operator fun invoke() {
        ButtonBlock(
            isSeen,
            style,
            size,
            buttonTitle,
            common,
            touchState,
            modifier,
            onClick
        )
    }
}
