/*
 * Holds the arguments for Icon and passes them on unchanged when it is invoked inside a
 * composition. The call can be prepared once and run later as a composable action.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsInput
import ru.valvonex.uikit.utils.SoleaItem

/**
 * touchState goes over as the holder itself, so Icon gets the caller's state rather than a value
 * read earlier.
 */
internal class IconRestart(
    private val common: DsInput.Narrow,
    private val style: DsInput.Style.BaseStyle,
    private val type: DsInput.Type.BaseType,
    private val iconType: DsInput.IconType.BaseIconType,
    private val isError: Boolean,
    private val icon: SoleaItem,
    private val touchState: MutableState<TouchState>,
    private val transitionDurationByState: (TouchState) -> Int,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        Icon(
            common = common,
            style = style,
            type = type,
            iconType = iconType,
            isError = isError,
            icon = icon,
            touchState = touchState,
            transitionDurationByState = transitionDurationByState,
            modifier = modifier,
        )
    }
}
