/*
 * Wraps CancelButton in a composable lambda; nothing composes until the caller invokes the
 * returned lambda.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import androidx.compose.runtime.Composable
import ru.valvonex.client.arch.event.ScreenEvent

@Composable
private fun CancelButton3(fireEvent: (ScreenEvent) -> Unit) : @Composable () -> Unit {
    return { CancelButton(fireEvent) }
}
