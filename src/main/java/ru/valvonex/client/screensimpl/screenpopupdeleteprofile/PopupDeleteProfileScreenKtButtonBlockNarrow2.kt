package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent

@Composable
internal fun ButtonBlockNarrow2(
    fireEvent: (ScreenEvent) -> Unit,
    modifier: Modifier =  Modifier
) : @Composable () -> Unit {
    // Nothing composes until the caller invokes the returned lambda. modifier goes before
    // fireEvent.
    return { ButtonBlockNarrow(modifier, fireEvent) }
}
