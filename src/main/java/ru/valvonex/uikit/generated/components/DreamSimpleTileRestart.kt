/*
 * Exposes the tile as a public composable that passes every argument straight through to
 * DreamSimpleTile without changing any value.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.DpadFocusRequester

@Composable
fun DreamSimpleTileRestart(
    hasLeftIcon: Boolean,
    leftIconName: String,
    captionStr: String,
    iconName: String,
    composition: VarSimpleTile.Composition,
    size: VarSimpleTile.Size,
    style: VarSimpleTile.Style,
    testTag: String,
    modifier: Modifier?,
    focusRequesterProvider: (() -> DpadFocusRequester)?,
    isChecked: MutableState<Boolean>,
    isEnabled: Boolean,
    onClick: (() -> Unit)?,
) {
    // Arguments pass by position, so reordering the parameters of either function silently swaps
    // values of the same type, such as the four strings.
    DreamSimpleTile(hasLeftIcon, leftIconName, captionStr, iconName, composition, size, style, testTag, modifier, focusRequesterProvider, isChecked, isEnabled, onClick)
}
