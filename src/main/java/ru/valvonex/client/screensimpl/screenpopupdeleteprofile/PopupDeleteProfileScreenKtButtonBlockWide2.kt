/*
 * Wraps the wide button block in a composable lambda, passing fireEvent and modifier along, so it
 * can be handed over as a slot.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent

@Composable
internal fun ButtonBlockWide2(
    fireEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier
) : @Composable () -> Unit {
    return { ButtonBlockWide(fireEvent, modifier) }
}
