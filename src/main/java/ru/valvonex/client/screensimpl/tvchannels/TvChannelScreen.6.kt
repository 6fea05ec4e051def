package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.TvChannelIsAdvState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.utils.SoleaItem

@Suppress("TooManyFunctions")
class TvChannelScreen(
    private val screenInitParams: TvChannelsInitParams,
) : BaseComposeScreen() {

    // Player control overlay: subtitles, quality and fullscreen buttons in a row.
    @Composable
    fun BoxScope.PlayerControls(
        playerMode: State<TvPlayerModeState>,
        controls: State<TvControlsState>,
        areSubtitlesState: State<Boolean>,
        isAdv: State<TvChannelIsAdvState>,
        isQualitiesShown: MutableState<Boolean>,
        expandIconPosition: MutableState<LayoutCoordinates?> = remember { mutableStateOf(null) },
    ) {
        // Reading value here makes this composable recompose when either state changes. The locals
        // shadow the parameters.
        val controls = controls.value
        val playerMode = playerMode.value
        // Fullscreen uses larger bottom and smaller end insets: 36/44 dp versus 38/28 dp.
        Row(
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(
                    end = if (playerMode.isFullscreen) 36.dp else 38.dp,
                    bottom = if (playerMode.isFullscreen) 44.dp else 28.dp
                )
                .align(Alignment.BottomEnd),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The subtitle icon is left out entirely during ads, not just dimmed.
            if (controls.areSubsVisible && isAdv.value.isAdv.not()) {
                Image(
                    painter = rememberSoleaPainter(
                        if (controls.areSubsOn) {
                            SoleaItem(SoleaTypedItem.player_subtitlesSolid_20, SoleaColors.whiteZeton)
                        } else {
                            SoleaItem(SoleaTypedItem.player_subtitles_20, SoleaColors.whiteZeton)
                        },
                        1f
                    ),
                    contentDescription = "subtitles",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .alpha(if (controls.areSubsPresent) 1f else 0.32f)
                        .wrapContentSize()
                        .clickable {
                            // The icon stays clickable when subtitles are absent and is only
                            // dimmed to 0.32 alpha, so this check makes such taps do nothing.
                            if (controls.areSubsPresent) {
                                // The subtitle state is read when the tap happens, not at
                                // composition, so the action gets the latest value.
                                handleAction(TvChannelsAction.OnOffSubtitles(areSubtitlesState.value))
                            }
                        },
                )
            }
            if (controls.isQualityVisible && isAdv.value.isAdv.not()) {
                Image(
                    painter = rememberSoleaPainter(
                        SoleaItem(SoleaTypedItem.player_settings_20, SoleaColors.whiteZeton),
                        1f
                    ),
                    contentDescription = "qualities",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .alpha(if (controls.isQualityPresent) 1f else 0.32f)
                        .wrapContentSize()
                        .clickable {
                            // This follows the same rule as subtitles: a dimmed quality icon
                            // ignores taps.
                            if (controls.isQualityPresent) {
                                // This only opens the quality list. Closing it is left to whoever
                                // owns this state.
                                isQualitiesShown.value = true
                            }
                        }
                )
            }
            // In fullscreen the collapse button stays visible even during an ad, so fullscreen can
            // always be left. The expand button is hidden while an ad plays.
            if (playerMode.isFullscreen) {
                Image(
                    painter = rememberSoleaPainter(
                        SoleaItem(SoleaTypedItem.player_fullscreenExit_20, SoleaColors.whiteZeton),
                        1f
                    ),
                    contentDescription = "collapse screen",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .wrapContentSize()
                        .clickable {
                            handleAction(TvChannelsAction.OnCollapsePlayer)
                        }
                        .testTag(LocalScreen.current.format("CollapseScreenButton"))
                )
            } else {
                if (isAdv.value.isAdv.not()) {
                    Image(
                        painter = rememberSoleaPainter(
                            SoleaItem(SoleaTypedItem.player_fullscreen_20, SoleaColors.whiteZeton),
                            1f
                        ),
                        contentDescription = "expand screen",
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .testTag(LocalScreen.current.format("ExpandScreenButton"))
                            .wrapContentSize()
                            .clickable {
                                handleAction(TvChannelsAction.OnExpandPlayer)
                            }
                            .onGloballyPositioned {
                                // Stores the expand icon's layout coordinates on every placement.
                                // With the default remembered state nothing outside this call can
                                // read them, so a caller passes its own state to find where the
                                // icon sits.
                                expandIconPosition.value = it
                            },
                    )
                }
            }
        }
    }
}
