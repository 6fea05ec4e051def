/*
 * Holds one fixed set of `ApplySettings` arguments and exposes them as a parameterless composable,
 * so the call can be passed on as a content slot. The State and MutableState fields keep the
 * holders themselves, not their values, so `ApplySettings` reads whatever they contain at the time
 * it runs.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.uikit.compose.DpadFocusController

// Restarts `ApplySettings` with the arguments it was first composed with.

internal class ApplySettingsContent(
    private val startScreenState: State<OnStartStopScreenState>,
    private val scrollDisabledState: MutableState<Boolean>,
    private val isAutoScrollDisabled: Boolean,
    private val page: State<PagesScreenState>,
    private val dpad: DpadFocusController,
    private val isFastScroll: MutableState<Boolean>,
    private val focusedRow: MutableIntState,
    private val alphaLambda: AnimatableAlphasHolder,
    private val listState: () -> LazyListState,
) : @Composable () -> Unit {
    /**
     * Every call forwards the same instances that were given at construction, so changing any
     * argument requires building a new object.
     */
    @Composable
    override fun invoke() {
        // `listState` is forwarded as a lambda that has not been called, so this class never
        // creates or reads the list state itself.
        ApplySettings(
            startScreenState = startScreenState,
            scrollDisabledState = scrollDisabledState,
            isAutoScrollDisabled = isAutoScrollDisabled,
            page = page,
            dpad = dpad,
            isFastScroll = isFastScroll,
            focusedRow = focusedRow,
            alphaLambda = alphaLambda,
            listState = listState,
        )
    }
}
