/*
 * Returns a tab-selection callback that updates the local focused index before it dispatches
 * OnTabSelectedEvent.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.contentcard.event.OnTabSelectedEvent

@Composable
private fun TabSelectedHandler(
    focusedTabIndex: MutableIntState,
    screen: ScreenLocals,
): (Int) -> Unit {
    // The index is stored first, so the state already holds the new tab when the event goes out.
    return { index ->
        focusedTabIndex.intValue = index
        screen.event(OnTabSelectedEvent(index))
    }
}
