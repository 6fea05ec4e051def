package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPlainControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.TvChannelProgramState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.StateHoister
import ru.valvonex.uikit.compose.ds.DsKitPlainControlButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.LayoutStartMode
import ru.valvonex.uikit.utils.SoleaItem

class TvChannelScreen : BaseComposeScreen() {

    /**
     * Full-area quality picker laid over the player. It lists tvControlsState qualities and marks
     * the current one.
     */
    @Composable
    fun QualityMenu(
        boxScope: BoxScope,
        playerState: State<TvPlayerModeState>,
        tvControlsState: State<TvControlsState>,
        showQualityMen: MutableState<Boolean>,
    ) {
        val scrollState = rememberScrollState()

        // Intercepts pointer input over the whole area behind the menu
        Box(
                modifier = with(boxScope) {
                    Modifier.recomposeTrafficLight()
                            .matchParentSize()
                }.pointerInput(Unit) {},
        )
        // The row is declared after the blocking box, so it draws on top and its controls still
        // get taps.
        Row(
                modifier = Modifier.recomposeTrafficLight()
                        .fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
        ) {
            val fullscreen = playerState.value.isFullscreen
            // In fullscreen, this gradient strip takes an equal weight share with the panel, so
            // the menu covers the right half only. Otherwise the panel fills the whole width.
            if (fullscreen) {
                Box(
                        modifier = Modifier.recomposeTrafficLight()
                                .fillMaxHeight(1.0f)
                                .weight(1.0f, true)
                                .background(
                                        Brush.horizontalGradient(
                                                listOf(
                                                        DsColor.osaka.color.copy(alpha = 0.4f),
                                                        DsColor.osaka.color.copy(alpha = 0.96f),
                                                ),
                                        ),
                                ),
                )
            }
            Box(
                    modifier = Modifier.recomposeTrafficLight()
                            .fillMaxHeight(1.0f)
                            .weight(1.0f, true)
                            .background(DsColor.osaka.color.copy(alpha = 0.96f), RectangleShape),
                    contentAlignment = Alignment.TopStart,
                    propagateMinConstraints = false,
            ) {
                Column(
                        modifier = Modifier.recomposeTrafficLight()
                                .fillMaxSize()
                                .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                ) {
                    val closeIconPainter = rememberSoleaPainter(
                            SoleaItem(SoleaTypedItem.close_20, SoleaColors.white),
                            1.0f,
                    )
                    Image(
                            painter = closeIconPainter,
                            contentDescription = "close",
                            modifier = Modifier.recomposeTrafficLight()
                                    .padding(top = 16.dp, end = 16.dp)
                                    .wrapContentSize()
                                    .align(Alignment.End)
                                    .clickable { showQualityMen.value = false },
                    )
                    DsKitTextView(
                            typo = DsTypo.melia,
                            color = DsColor.sofia.color,
                            content = stringResource(2131955582),
                            singleLine = true,
                            modifier = Modifier.recomposeTrafficLight()
                                    .padding(start = 24.dp, top = 16.dp, bottom = 10.dp)
                                    .wrapContentHeight(),
                            testTag = "ChannelPlayer_QualityTitle",
                    )
                    val qualityList = tvControlsState.value.qualities
                    // A null or empty list leaves only the close icon and the title in the menu.
                    if (qualityList != null) {
                        if (qualityList.isNotEmpty()) {
                            qualityList.forEach { quality ->
                                val protectedQuality = quality
                                val startMode = LayoutStartMode.FromIconMode(DsPlainControlButton.IconMode.Check)
                                // The check mark comes only from currentQuality. A tap just fires
                                // TvChannelQualitySelectedEvent, so the mark moves only after
                                // currentQuality in the state changes.
                                val isChecked = protectedQuality == tvControlsState.value.currentQuality
                                val childrenWidthFraction = 1.0f
                                DsKitPlainControlButton(
                                        style = DsPlainControlButton.Style.Loxian,
                                        text = protectedQuality,
                                        testTag = "${protectedQuality}-Button",
                                        modifier = Modifier.recomposeTrafficLight()
                                                .fillMaxWidth(childrenWidthFraction)
                                                .padding(start = 8.dp, end = 8.dp, bottom = 4.dp),
                                        startMode = startMode,
                                        toggleState = StateHoister.constant(
                                                isChecked,
                                                { fireEvent(TvChannelQualitySelectedEvent(protectedQuality)) },
                                        ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun Screen(
        state0: State<*>,
        state1: State<*>,
        state2: State<*>,
        state3: State<*>,
        state4: State<*>,
        playerModeState: State<TvPlayerModeState>,
        programState: State<TvChannelProgramState>,
        state7: State<*>,
        state8: State<*>,
        state9: State<*>,
        state10: State<*>,
        state11: State<*>,
        state12: State<*>,
    ) {
        // These four states are remembered here, above the fullscreen branch, so SmallScreen and
        // FullScreen receive the same instances and their values survive switching between the two
        // modes.
        val flagState = remember { mutableStateOf(false) }
        val indexState = remember { mutableIntStateOf(0) }
        val selectionState = remember { mutableStateOf<Any?>(null) }
        val secondFlagState = remember { mutableStateOf(false) }

        // The layout is chosen again on every change of isFullscreen.
        if (!playerModeState.value.isFullscreen) {
            Box(
                    modifier = Modifier.recomposeTrafficLight()
                            .fillMaxSize(),
            ) {
                SmallScreen(
                        state0, state1, state2, state3, state4, playerModeState,
                        state8, state9, state10, state11, state12,
                        flagState, indexState, selectionState, secondFlagState,
                )
                val programStates = programState.value.programStates
                // The program list is drawn only when the program state is active and has at least
                // one entry. Because it comes after SmallScreen in the same Box, it sits on top of
                // it.
                if (programState.value.isActive && programStates != null && programStates.isNotEmpty()) {
                    Program(this, programState, programStates)
                }
            }
        } else {
            // Fullscreen mode takes the same state set and never shows the program list.
            FullScreen(
                    state0, state1, state2, state3, state4, playerModeState,
                    state8, state9, state10, state11, state12,
                    flagState, indexState, selectionState, secondFlagState,
            )
        }
    }
}
