/*
 * Bundles the right panel's settings into an object that can be drawn later: the constructor
 * stores every argument, and invoke() passes each one unchanged to RightPanel.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.uikit.compose.DpadFocusRequester

/**
 * editableText and isEnglish are shared MutableState objects, so any change made through them is
 * also seen by the code that created them.
 */
@Suppress("LongParameterList")
internal class RightPanelContent(
    private val editableText: MutableState<String>,
    private val isMailPanelEnabled: Boolean,
    private val isEnglish: MutableState<Boolean>,
    private val keyGap: Dp,
    private val onKeyClicked: () -> Unit,
    private val rowOffset: Int,
    private val columnOffset: Int,
    private val modifier: Modifier,
    private val focusRequesterProvider: (Int, Int) -> DpadFocusRequester?,
) {

    /**
     * Being an operator, invoke lets an instance be called like a function, content(), but only
     * from composable code.
     */
    @Composable
    operator fun invoke() {
        RightPanel(
            editableText = editableText,
            isMailPanelEnabled = isMailPanelEnabled,
            isEnglish = isEnglish,
            keyGap = keyGap,
            onKeyClicked = onKeyClicked,
            rowOffset = rowOffset,
            columnOffset = columnOffset,
            modifier = modifier,
            focusRequesterProvider = focusRequesterProvider,
        )
    }
}
