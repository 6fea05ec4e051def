/*
 * Lays out the TV channel screen as one full-height column with a background, which scrolls only
 * while the player is shown. The column uses the caller's top padding and holds a category top
 * panel above one of two bodies. The first body is a landing view. The second is the player, a
 * progress bar, the next-cast info, a program button and a description. Every user action goes out
 * through screen.fireEvent as an event object. All data arrives as Compose State objects, so
 * reading their values here makes the layout recompose when they change.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.client.screensimpl.tvchannels.events.ChangeCategoryTabEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramButtonClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.TvChannelClickEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsProgressBar
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.TvCategoriesState
import ru.valvonex.models.screen.state.TvChannelInfoState
import ru.valvonex.models.screen.state.TvChannelIsAdvState
import ru.valvonex.models.screen.state.TvChannelPlayerAddState
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.models.screen.state.TvChannelsState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.isWideTabletMode
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitProgressBar
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Holds the state handles and the screen for one composition. Read-only State values drive what is
 * drawn. The MutableState and MutableIntState values are passed on unchanged to TopPanel and
 * Player, so this class and its callers share them.
 */
internal class SmallScreenContent(
    private val playerScreenState: State<TvChannelPlayerScreenState>,
    private val scrollState: ScrollState,
    private val categoriesState: State<TvCategoriesState>,
    private val channelsState: State<TvChannelsState>,
    private val playerModeState: State<TvPlayerModeState>,
    private val isFullScreen: MutableState<Boolean>,
    private val selectedTabIndex: MutableIntState,
    private val selectedChannelIndex: MutableState<Int?>,
    private val screen: TvChannelScreen,
    private val controlsState: State<TvControlsState>,
    private val playerAddState: State<TvChannelPlayerAddState>,
    private val channelInfoState: State<TvChannelInfoState>,
    private val watermarkState: State<WatermarkState>,
    private val isAdvState: State<TvChannelIsAdvState>,
    private val videoSizeState: State<FlowVideoSizeState>,
    private val isQualityMenu: MutableState<Boolean>,
) {

    /**
     * Being an operator invoke, an instance is called like a composable function, for example
     * content(paddingValues). Only the top padding is applied; the bottom, start and end values of
     * paddingValues are ignored.
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        // Layout
        Column(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth(1f)
                .fillMaxHeight(1f)
                .background(DsColor.ibiza.color, RectangleShape)
                .padding(
                    top = paddingValues.calculateTopPadding(),
                )
                .then(
                    if (playerScreenState.value.hasToShowLanding) {
                        // In landing mode the column gets no verticalScroll, so the landing
                        // content is laid out at a fixed height. The choice is re-evaluated
                        // whenever hasToShowLanding changes.
                        Modifier.recomposeTrafficLight()
                    } else {
                        // The scroll position is held in the scrollState passed in by the caller,
                        // so it lives outside this composable.
                        Modifier
                            .recomposeTrafficLight()
                            .verticalScroll(scrollState)
                    }
                ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // remember keeps this height across recompositions, and it starts at 0.dp. Landing
            // adds it to the top padding for its gradient start. For example, 24.dp of top padding
            // and a panel height of 56.dp give startGradientPadding = 80.dp. While it is still
            // 0.dp, the gradient starts at the top padding alone.
            val landingAndTopPanelHeight = remember { mutableStateOf(0.dp) }
            // Top panel with categories
            TopPanel(
                categoriesState = categoriesState,
                channelsState = channelsState,
                playerModeState = playerModeState,
                isFullScreen = isFullScreen,
                selectedTabIndex = selectedTabIndex,
                selectedChannelIndex = selectedChannelIndex,
                loadChannels = remember(screen) { TvChannelScreenLambda14(screen, 5) },
                // A tab click carries the tab's category id and position, as the presenter's
                // ChangeCategoryTabEvent handler reads them.
                onTabClick = remember(screen, categoriesState) {
                    { index: Int, _: String? ->
                        screen.fireEvent(ChangeCategoryTabEvent(categoriesState.value.categories[index].id, index))
                    }
                },
                onChannelClick = remember(screen) {
                    { channelId: Int?, channelName: String?, isPaid: Boolean?, position: Int? ->
                        screen.fireEvent(TvChannelClickEvent(channelId ?: 0, channelName, isPaid ?: false, position ?: 0))
                    }
                },
                panelHeight = landingAndTopPanelHeight
            )
            // hasToShowLanding picks exactly one body. In the player branch, progress is divided
            // by 100f before it reaches the progress bar, so a progress of 45 becomes 0.45 and 100
            // becomes a full bar.
            if (playerScreenState.value.hasToShowLanding) {
                // Landing receives the whole playerScreenState, so it reads the values it needs
                // itself.
                screen.Landing(
                    tvChannelPlayerScreenState = playerScreenState,
                    startGradientPadding = paddingValues.calculateTopPadding() + landingAndTopPanelHeight.value,
                )
            } else {
                // Player
                screen.Player(
                    playerMode = playerModeState,
                    controlsState = controlsState,
                    playerAddState = playerAddState,
                    channelInfoState = channelInfoState,
                    playerScreenState = playerScreenState,
                    watermarkState = watermarkState,
                    advState = isAdvState,
                    videoSizeState = videoSizeState,
                    qualityMenuVisible = isQualityMenu,
                )
                // Progress bar
                DsKitProgressBar(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth(1.0f),
                    valueProgress = playerScreenState.value.progress / 100f,
                    styleIn = DsProgressBar.Style.Bunbu,
                    testTag = "ChannelPlayer_Progress",
                )
                // Next cast info
                screen.NextCastData(tvChannelPlayerScreenState = playerScreenState)
                // Button showProgram
                val watchProgramContentDescription = stringResource(id = R.string.watch_whole_program_content_desc)
                // The same resource string is the button label and the title of the
                // ProgramButtonClickEvent.
                // The click lambda is rebuilt only when the screen or that string changes.
                DsKitButton(
                    text = AnnotatedString(watchProgramContentDescription),
                    style = DsButton.Style.Makoto,
                    size = DsButton.Size.Shinnok,
                    icon = SoleaItem(SoleaTypedItem.epg_20),
                    iconMode = DsButton.IconMode.WithIcon,
                    onClick = remember(
                        screen,
                        watchProgramContentDescription,
                    ) { { screen.fireEvent(ProgramButtonClickEvent(watchProgramContentDescription)) } },
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth(1.0f)
                        .then(
                            if (isWideTabletMode()) {
                                // isWideTabletMode is tested before isTabletMode, so the
                                // wide-tablet padding wins whenever both hold. This padding equals
                                // the phone padding, except that no fixed height is set.
                                Modifier
                                    .recomposeTrafficLight()
                                    .padding(
                                        start = 24.dp,
                                        top = 20.dp,
                                        end = 24.dp,
                                        bottom = 64.dp
                                    )
                            } else if (isTabletMode()) {
                                // Plain tablet mode gets wider side margins and a smaller bottom
                                // margin, 32.dp on all four sides.
                                Modifier
                                    .recomposeTrafficLight()
                                    .padding(
                                        start = 32.dp,
                                        top = 24.dp,
                                        end = 32.dp,
                                        bottom = 32.dp
                                    )
                            } else {
                                // Only on phones is the button clamped to a 38.dp height, after
                                // its padding has been applied.
                                Modifier
                                    .recomposeTrafficLight()
                                    .padding(
                                        start = 24.dp,
                                        top = 20.dp,
                                        end = 24.dp,
                                        bottom = 64.dp
                                    )
                                    .height(38.dp)
                            }
                        ),
                    testTag = LocalScreen.current.format("ShowProgramButton"),
                )
                // Description block
                screen.Description(state = playerScreenState)
            }
        }
    }
}
