/*
 * Holds every setting of one segment control item and replays them into DreamSegmentControlItem
 * when invoked from a composition. All values are fixed at construction except the checked state,
 * which is shared as a MutableState, so the rendered item and whoever built this holder see the
 * same flag.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import ru.valvonex.uikit.compose.DpadFocusRequester

private class DreamSegmentControlItemContent(
    private val hasIcon: Boolean,
    private val iconName: String,
    private val captionStr: String,
    private val hasRightIcon: Boolean,
    private val rightIconName: String,
    private val roundingMode: VarSegmentControlItem.RoundingMode,
    private val size: VarSegmentControlItem.Size,
    private val style: VarSegmentControlItem.Style,
    private val textAlign: VarSegmentControlItem.TextAlign,
    private val testTag: String,
    private val modifier: Modifier,
    private val focusRequesterProvider: () -> DpadFocusRequester,
    private val isChecked: MutableState<Boolean>,
    private val isEnabled: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        DreamSegmentControlItem(
            hasIcon = hasIcon,
            iconName = iconName,
            captionStr = captionStr,
            hasRightIcon = hasRightIcon,
            rightIconName = rightIconName,
            roundingMode = roundingMode,
            size = size,
            style = style,
            textAlign = textAlign,
            testTag = testTag,
            modifier = modifier,
            focusRequesterProvider = focusRequesterProvider,
            isChecked = isChecked,
            isEnabled = isEnabled,
            onClick = onClick,
        )
    }
}
