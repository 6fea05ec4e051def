/*
 * Screen state marked Immutable for Compose; isTv defaults to false.
 */
package ru.valvonex.client.screensimpl.main.state

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState

@Immutable
internal class MainScreenState(
    isTv: Boolean = false,
) : ScreenState()
