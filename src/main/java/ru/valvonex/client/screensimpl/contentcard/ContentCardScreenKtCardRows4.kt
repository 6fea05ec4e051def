/*
 * Calls the CardRows composable again with a fixed set of captured arguments, acting as a function
 * of a Composer and an Int. The fourteen captured screen values go through unchanged. The two
 * captured flag sets are adjusted on the way.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.ContentRocketItem
import ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState
import ru.valvonex.models.screen.state.contentcard.PapirusState
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.models.screen.state.contentcard.main.MainBlockState
import ru.valvonex.uikit.compose.DpadFocusController

/**
 * Holds the fourteen values CardRows needs plus its two captured flag sets, changed and changed1.
 */
@Suppress("ParameterNaming", "FunctionNaming", "VariableNaming", "UNUSED_EXPRESSION", "RedundantSuppression")
internal class ContentCardScreenKtCardRows4(
    private val dpad: DpadFocusController,
    private val animatedAlpha: State<Float>,
    private val offsetY: State<Dp>,
    private val buttonsRowBlock: State<ButtonsRowBlockState>,
    private val mainBlock: State<MainBlockState>,
    private val trailerPlayerState: State<TrailerPlayerState>,
    private val trailerBlockState: State<TrailerBlockState>,
    private val tabBlocksState: State<PapirusState>,
    private val startStopState: State<OnStartStopScreenState>,
    private val focusedTabIndex: MutableIntState,
    private val tabsFocused: MutableState<Boolean>,
    private val blockRenderer: PapirusBlockRenderer,
    private val enableBg: MutableState<Boolean>,
    private val keyToRocketItem: () -> HashMap<Any, ContentRocketItem?>?,
    private val changed: Int,
    private val changed1: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        p0: Composer,
        p1: Int
    ) {
        // The composer comes from p0. changed has its lowest bit set before it passes through
        // updateChangedFlags, while changed1 only passes through updateChangedFlags.
        CardRows(
            dpad,
            animatedAlpha,
            offsetY,
            buttonsRowBlock,
            mainBlock,
            trailerPlayerState,
            trailerBlockState,
            tabBlocksState,
            startStopState,
            focusedTabIndex,
            tabsFocused,
            blockRenderer,
            enableBg,
            keyToRocketItem,
            p0,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1)
        )
    }
}
