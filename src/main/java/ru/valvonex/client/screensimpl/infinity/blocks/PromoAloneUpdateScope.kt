/*
 * Holds every argument of one PromoAlone call and, when invoked with a Composer, calls PromoAlone
 * again with those same values, so the block can be composed again from outside its first call
 * site. Nothing in it is mutable: each invocation reuses the values fixed at construction, apart
 * from the flag adjustments made just before the call.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState

/**
 * changed and changed1 are flag words handed on to PromoAlone, and defaultMask is passed through
 * untouched; the other fields are ordinary PromoAlone parameters kept as they were at
 * construction.
 */
private class PromoAloneUpdateScope(
    private val infinityBlockState: InfinityBlockState,
    private val infinityWidth: Float,
    private val spacingStartEnd: Float,
    private val onClick: () -> Unit,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val itemIndex: Int,
    private val renderedFirstFrameState: State<FlowRenderedFrameState>,
    private val volumeState: State<FlowVolumeState>,
    private val isActiveNow: Boolean,
    private val rowPos: Int,
    private val startState: State<OnStartStopScreenState>,
    private val videoEndState: State<FlowVideoEndState>,
    private val errorState: State<ErrorState>,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
    private val defaultMask: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Copying the fields into locals does not change behaviour; PromoAlone receives exactly
        // the captured values.
        val infinityBlockState = infinityBlockState
        val infinityWidth = infinityWidth
        val spacingStartEnd = spacingStartEnd
        val onClick = onClick
        val fireEvent = fireEvent
        val itemIndex = itemIndex
        val renderedFirstFrameState = renderedFirstFrameState
        val volumeState = volumeState
        val isActiveNow = isActiveNow
        val rowPos = rowPos
        val startState = startState
        val videoEndState = videoEndState
        val errorState = errorState
        val modifier = modifier
        // Only the first flag word gets its lowest bit set before going through
        // updateChangedFlags; changed1 goes through updateChangedFlags as it is.
        val changed = updateChangedFlags(changed or 0x1)
        val changed1 = updateChangedFlags(changed1)
        val defaultMask = defaultMask
        // The composer comes from this invocation, not from construction, so one instance can be
        // run by whichever composer performs the recomposition.
        PromoAlone(
            infinityBlockState,
            infinityWidth,
            spacingStartEnd,
            onClick,
            fireEvent,
            itemIndex,
            renderedFirstFrameState,
            volumeState,
            isActiveNow,
            rowPos,
            startState,
            videoEndState,
            errorState,
            modifier,
            composer,
            changed,
            changed1,
            defaultMask,
        )
    }
}
