/*
 * Keeps the six arguments of ApplyFocusedRowAnimation and passes them on in the same order when
 * Content() is composed. It holds isFastScroll, a Compose MutableState, as well as isFast, a
 * supplier of an AtomicBoolean, and reads neither of them itself.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.util.concurrent.atomic.AtomicBoolean
import ru.valvonex.models.screen.state.PagesScreenState

private class ApplyFocusedRowAnimationContent(
    private val isFastScroll: MutableState<Boolean>,
    private val alphaByRow: AnimatableAlphasHolder,
    private val focusedBlockPreviewSupported: () -> AtomicBoolean,
    private val isFast: () -> AtomicBoolean,
    private val page: State<PagesScreenState>,
    private val focusedRow: MutableIntState,
) {

    @Composable
    fun Content() {
        ApplyFocusedRowAnimation(
            isFastScroll,
            alphaByRow,
            focusedBlockPreviewSupported,
            isFast,
            page,
            focusedRow,
        )
    }
}
