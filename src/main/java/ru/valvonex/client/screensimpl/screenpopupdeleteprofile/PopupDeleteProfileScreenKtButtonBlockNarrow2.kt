package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent

@Composable
internal fun ButtonBlockNarrow2(
    fireEvent: (ScreenEvent) -> Unit,
    modifier: Modifier =  Modifier
) : @Composable () -> Unit {
    // Nothing composes until the caller invokes the returned lambda. The block takes fireEvent
    // first, then modifier.
    return { ButtonBlockNarrow(fireEvent, modifier) }
}
