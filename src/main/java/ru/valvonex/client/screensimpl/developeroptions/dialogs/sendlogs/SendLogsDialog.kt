/*
 * Shows a developer-mode dialog that holds a fixed-width option list, passes list events to the
 * caller's fireEvent, and moves keyboard focus into the list once the dialog appears.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.sendlogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.developeroptions.dialogs.base.BasicDeveloperModeDialog
import ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.OptionList
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.developer.OptionState
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * shape defaults to RectangleShape, but color and border must be given by the caller.
 */
@Composable
internal fun SendLogsDialog(
    onDismiss: () -> Unit,
    fireEvent: (ScreenEvent) -> Unit,
    options: ImmutableArray<OptionState>,
    modifier: Modifier,
    shape: Shape = RectangleShape,
    color: Color,
    border: BorderStroke,
) {
    // Empty PaddingValues gives the dialog content no padding of its own.
    BasicDeveloperModeDialog(
        onDismissRequest = { onDismiss() },
        modifier = modifier,
        shape = shape,
        containerColor = color,
        border = border,
        contentPaddings = PaddingValues(),
    ) {
        // remember keeps one FocusRequester across recompositions, so the effect below and the
        // list share the same instance.
        val focusRequester = remember { FocusRequester() }

        // Focus the option list shortly after the dialog is shown
        LaunchedEffect(Unit) {
            // Keying on Unit runs this once while the dialog stays composed, not again on each
            // recomposition.
            delay(200)
            focusRequester.requestFocus()
        }

        // groupFocus is the requester that the effect above asks for focus.
        OptionList(
            groupFocus = focusRequester,
            options = options,
            fireEvent = fireEvent,
            modifier = Modifier.recomposeTrafficLight()
                .width(200.dp),
        )
    }
}
