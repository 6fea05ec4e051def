/*
 * Holds every argument of PagesGrid and replays them from a parameterless Content call. The page
 * and start-stop values arrive as State holders, and fast-scroll and focused-row arrive as mutable
 * holders. PagesGrid therefore gets the holders themselves, not snapshots taken when this object
 * was built.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.uikit.compose.DpadFocusController

/**
 * The mutable holders are passed by reference, so writes made through them inside PagesGrid are
 * seen by whoever created them.
 */
private class PagesGridRestart(
    private val page: State<PagesScreenState>,
    private val eventSender: (ScreenEvent) -> Unit,
    private val startScreenState: State<OnStartStopScreenState>,
    private val dpad: DpadFocusController,
    private val modifier: Modifier,
    private val header: (@Composable () -> Unit)?,
    private val contentPadding: () -> PaddingValues,
    private val isTv: Boolean,
    private val useAlpha: Boolean,
    private val onCanScrollPager: (Boolean) -> Unit,
    private val isFastScroll: MutableState<Boolean>,
    private val focusedRow: MutableIntState,
    private val withTabs: Boolean,
) {

    @Composable
    fun Content() {
        // Each field is passed by name, unchanged, to the parameter of the same name.
        PagesGrid(
            page = page,
            eventSender = eventSender,
            startScreenState = startScreenState,
            dpad = dpad,
            modifier = modifier,
            header = header,
            contentPadding = contentPadding,
            isTv = isTv,
            useAlpha = useAlpha,
            onCanScrollPager = onCanScrollPager,
            isFastScroll = isFastScroll,
            focusedRow = focusedRow,
            withTabs = withTabs,
        )
    }
}
