/*
 * Builds a TV channel player screen in Compose. ScreenContent turns thirteen state flows from the
 * provider into Compose State objects, each with a default initial value, and hands them to
 * Screen. Screen shows either SmallScreen, with the programme guide layered over it while that
 * guide is active, or FullScreen, depending on the mode's isFullscreen. FullScreen draws Player,
 * which hosts either a FixedExoplayerPlayerView or the Valvoro fragment container and stacks the
 * watermark, cast data, controls and quality menu above it. User actions leave as events through
 * fireEvent, and results come back only as new values on the flows. The composables keep only menu
 * flags, measured sizes and pager selection as local state.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.R
import ru.valvonex.client.compose.rememberImageFetcherPainter

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.geometry.Rect
import ru.valvonex.client.screensimpl.tvchannels.events.IviStreamSubsClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvSubsClickEvent
import ru.valvonex.tools.view.FixedExoplayerPlayerView
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.LocalTabBarSettings
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.screen.state.TvChannelInfoState
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import ru.valvonex.uikit.compose.isWideTabletMode
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import ru.valvonex.client.screensimpl.tvchannels.events.ChangeModeClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.LandingVisibilityChangedEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvQualityPickEvent
import ru.valvonex.client.screens.event.SubscribeClickEvent
import ru.valvonex.dskt.generated.organism.DsProgressBar
import ru.valvonex.models.screen.state.TvChannelIsAdvState
import ru.valvonex.uikit.compose.ds.DsKitProgressBar
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import ru.valvonex.uikit.compose.screenHeightDp
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import ru.valvonex.models.screen.state.TvChannelPlayerAddState
import ru.valvonex.uikit.compose.dimenResource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.draw.alpha
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.utils.SoleaItem
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.launch
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.models.screen.state.TvChannelProgramDayState
import ru.valvonex.models.screen.state.TvChannelProgramState
import ru.valvonex.uikit.compose.ds.DsKitTabs
import ru.valvonex.uikit.compose.ds.TabsItemData
import ru.valvonex.utils.StatusBarHelper
import ru.valvonex.models.screen.state.TvChannelProgramItemState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import ru.valvonex.dskt.generated.organism.DsPlainControlButton
import ru.valvonex.uikit.compose.StateHoister
import ru.valvonex.uikit.compose.ds.DsKitPlainControlButton
import ru.valvonex.uikit.compose.ds.LayoutStartMode
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import kotlin.jvm.internal.Ref
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.TvCategoriesState
import ru.valvonex.models.screen.state.TvChannelProgramTabState
import ru.valvonex.models.screen.state.TvChannelsState
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.vitrinatv.ValvoroTvImpl

/**
 * Every composable is a member of this screen, so click handlers can call fireEvent and
 * onBackPressed on the same instance. The instance is also passed into helpers such as
 * TvChannelScreenLambda14, ProgramPage and ValvoroAttachListener.
 */
class TvChannelScreen @Inject constructor() : BaseComposeScreen(
    presenterClass = TvChannelScreenPresenter::class.java,
) {

    /**
     * Padding is chosen in order: the tablet check comes first, then the SDK level, so a tablet
     * never gets the tab-bar-based bottom padding. On a phone at or above VANILLA_ICE_CREAM the
     * bottom padding is tabBarHeight + 24dp, so a 56dp tab bar gives 80dp. Below that level the
     * bottom padding is a fixed 32dp. The tablet variant sets only start and top. Landing places
     * this button in a Row beside SubscriptionButton on tablets, and below a weighted Spacer on
     * phones.
     */
    @Composable
    fun AboutSubscriptionButton() = DsKitButton(
        onClick = TvChannelScreenLambda14(this, 1),
        content = AnnotatedString(stringResource(R.string.tv_channels_subscription_offers)),
        testTag = LocalScreen.current.format("AboutSubscriptionButton"),
        size = DsButton.Size.Shinnok,
        style = DsButton.Style.Makoto,
        modifier = Modifier
            .recomposeTrafficLight()
            .wrapContentSize()
            .then(
                if (isTabletMode()) {
                    val startPadding = 24.dp
                    val topPadding = 32.dp
                    Modifier
                        .recomposeTrafficLight()
                        .padding(start = startPadding, top = topPadding)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    val startPadding = 24.dp
                    val topPadding = 16.dp
                    val endPadding = 24.dp
                    // Reading LocalTabBarSettings here makes this modifier recompose when the tab
                    // bar height changes.
                    val bottomPadding = LocalTabBarSettings.current.tabBarHeight + 24.dp
                    Modifier.recomposeTrafficLight()
                        .padding(start = startPadding, top = topPadding, end = endPadding, bottom = bottomPadding)
                } else {
                    val startPadding = 24.dp
                    val topPadding = 16.dp
                    val endPadding = 24.dp
                    val bottomPadding = 32.dp
                    Modifier.recomposeTrafficLight()
                        .padding(start = startPadding, top = topPadding, end = endPadding, bottom = bottomPadding)
                }
            ),
    )

    /**
     * Lays out the cast block: the channel name (fullscreen only), the cast name, then a row with
     * time and genre. The pixel heights of the cast name and time lines are written into the two
     * MutableState parameters on each positioning pass, and they stay null until the first layout.
     * Callers get a fresh remembered state for the name height by default, but must always supply
     * the time height state. Null strings in the state are shown as empty text.
     */
    @Composable
    fun CastData(
        channelInfoState: State<TvChannelInfoState>,
        channelCastState: State<TvChannelPlayerScreenState>,
        mode: State<TvPlayerModeState>,
        modifier: Modifier = Modifier.recomposeTrafficLight(),
        channelCastNameHeight: MutableState<Float?> = remember { mutableStateOf(null) },
        channelCastTimeHeight: MutableState<Float?>
    ) = Column(
        modifier = modifier.fillMaxWidth(fraction = 1f).wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        if (mode.value.isFullscreen) {
            DsKitTextView(
                text = channelInfoState.value.channelName.orEmpty(),
                typo = DsTypo.metioche,
                color = DsColor.sofia.color,
                testTag = "ChannelPlayer_ChannelName",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(
                        start = 32.dp,
                        top = 12.dp,
                        end = 32.dp,
                        bottom = 4.dp
                    )
                    .fillMaxWidth(fraction = 1f).wrapContentHeight(),
                maxLines = 1,
                addEndEllipsis = true,
                softWrap = true,
            )
        }

        // The positioning callback is remembered per state object, so recompositions hand
        // onGloballyPositioned the same lambda. Passing a different MutableState creates a new
        // callback that writes into that state instead.
        DsKitTextView(
            text = channelCastState.value.channelCastName.orEmpty(),
            typo = DsTypo.metioche,
            color = DsColor.sofia.color,
            testTag = LocalScreen.current.format("CastName"),
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(
                    start = 32.dp,
                    end = 32.dp
                )
                .wrapContentHeight()
                .onGloballyPositioned(remember(channelCastNameHeight) {
                    { coordinates: LayoutCoordinates -> channelCastNameHeight.value = coordinates.size.height.toFloat() }
                }),
            maxLines = 1,
            addEndEllipsis = true,
            softWrap = true,
        )


        // Only the time reports its height. The genre is limited to one ellipsized line, while the
        // time has no line limit set here.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            DsKitTextView(
                text = channelCastState.value.channelCastTime.orEmpty(),
                typo = DsTypo.metioche,
                color = Color(0xFF9891CF),
                testTag = "ChannelPlayer_CastTime",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(
                        start = 32.dp,
                        top = 4.dp
                    )
                    .wrapContentSize()
                    .onGloballyPositioned(remember(channelCastTimeHeight) {
                        { coordinates: LayoutCoordinates -> channelCastTimeHeight.value = coordinates.size.height.toFloat() }
                    }),
            )

            DsKitTextView(
                text = channelCastState.value.channelCastGenre.orEmpty(),
                typo = DsTypo.metioche,
                color = Color(0xFF9891CF),
                testTag = "ChannelPlayer_CastGenre",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(
                        start = 8.dp,
                        end = 32.dp,
                        top = 4.dp
                    )
                    .wrapContentSize(),
                maxLines = 1,
                addEndEllipsis = true,
                softWrap = true,
            )
        }
    }

    // Cast description panel: thumbnail on tablets, then the title and the description text.
    @Composable
    fun Description(
        state: State<TvChannelPlayerScreenState>,
    ) {
        // Reading state.value here subscribes Description to every change of the screen state, not
        // only to changes of the cast name.
        val currentScreenState = state.value
        val castName = currentScreenState.channelCastName
        // Keyed on the cast name, so each new name cancels the running effect and starts another.
        // Other changes to the state leave it running. The effect receives the State itself, so it
        // can read later values rather than this snapshot.
        LaunchedEffect(castName) {
            TvChannelScreenDescriptionEffect(state, this@TvChannelScreen).invoke(this)
        }

        Row(
            modifier = Modifier
                .recomposeTrafficLight()
                .background(DsColor.metz.color, RectangleShape)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // On tablets the row splits into thumbnail and text by weight: 0.29/0.71 in wide
            // tablet mode and 0.5/0.5 otherwise. On phones the text column takes weight 1.0 alone,
            // so the weights in every layout add up to 1.
            if (isTabletMode()) {
                // Starts at IntSize.Zero and is updated by onSizeChanged after layout. The painter
                // receives this State rather than a fixed size. A null thumbUrl becomes an empty
                // string.
                val imageSize = remember { mutableStateOf(IntSize.Zero) }
                Image(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .width(256.dp)
                        .height(142.dp)
                        .weight(if (isWideTabletMode()) 0.29f else 0.5f)
                        .padding(start = 32.dp, top = 24.dp, end = 12.dp, bottom = 24.dp)
                        .onSizeChanged(remember { { size: IntSize -> imageSize.value = size } }),
                    painter = rememberImageFetcherPainter(
                        state.value.thumbUrl.orEmpty(),
                        1.0f,
                        size = imageSize
                    ), contentDescription = null
                )
            }

            Column(
                Modifier
                    .recomposeTrafficLight()
                    .weight(
                        if (isWideTabletMode()) 0.71f
                        else if (isTabletMode()) 0.5f
                        else 1.0f
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title's top padding is 16dp on wide tablets, 24dp on other tablets and 20dp
                // on phones. The start padding is 12dp next to the thumbnail and 24dp on phones.
                DsKitTextView(
                    id = LocalScreen.current.format("CastDetailTitle"),
                    text = stringResource(R.string.premiere_info),
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .then(
                            if (isWideTabletMode()) {
                                Modifier
                                    .recomposeTrafficLight()
                                    .padding(start = 12.dp, top = 16.dp, end = 32.dp)
                            } else if (isTabletMode()) {
                                Modifier
                                    .recomposeTrafficLight()
                                    .padding(start = 12.dp, top = 24.dp, end = 32.dp)
                            } else {
                                Modifier
                                    .recomposeTrafficLight()
                                    .padding(start = 24.dp, top = 20.dp, end = 24.dp)
                            }
                        ),
                    typo = DsTypo.oronia,
                    color = DsColor.sofia.color
                )

                // Added to the description's bottom padding in both layouts, so a 56dp tab bar
                // leaves 80dp below the text.
                val tabBarHeight = LocalTabBarSettings.current.tabBarHeight

                DsKitTextView(
                    id = "ChannelPlayer_CastDetailDescription",
                    text = currentScreenState.currentCastDetailDescription.orEmpty(),
                    modifier =
                    Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .then(
                            if (isTabletMode()) {
                                Modifier
                                    .recomposeTrafficLight()
                                    .padding(
                                        start = 12.dp,
                                        top = 8.dp,
                                        end = 32.dp,
                                        bottom = 24.dp + tabBarHeight
                                    )
                            } else {
                                Modifier
                                    .recomposeTrafficLight()
                                    .padding(
                                        start = 24.dp,
                                        top = 16.dp,
                                        end = 24.dp,
                                        bottom = tabBarHeight + 24.dp
                                    )
                            }
                        )
                    ,
                    typo = DsTypo.metioche,
                    color = DsColor.sofia.color
                )
            }
        }
    }

    /**
     * Player with the top panel, cast data, bottom controls and progress bar over it.
     * Shows the landing instead when the player state asks for it.
     */
    @Composable
    fun FullScreen(
        onStartStopState: State<OnStartStopScreenState>,
        categoryState: State<TvCategoriesState>,
        channelsState: State<TvChannelsState>,
        channelInfoState: State<TvChannelInfoState>,
        playerState: State<TvChannelPlayerScreenState>,
        tvPlayerModeState: State<TvPlayerModeState>,
        playerAddState: State<TvChannelPlayerAddState>,
        isAdvState: State<TvChannelIsAdvState>,
        watermarkState: State<WatermarkState>,
        tvControlsState: State<TvControlsState>,
        flowVideoSizeState: State<FlowVideoSizeState>,
        isFullScreen: MutableState<Boolean>,
        selectedTabIndex: MutableIntState,
        selectedListIndex: MutableState<Int?>,
        isQualityMenu: MutableState<Boolean>,
    ) {
        // Passed down as the Valvoro media listener and as the watermark's controls flag. The top
        // and bottom overlays of this function are drawn only while it is true.
        val isPlayerVisible = remember { mutableStateOf(true) }
        val focusSteal = remember { mutableIntStateOf(0) }
        // Keyed on focusSteal only, so bumping focusSteal forces isPlayerVisible back to true,
        // while the media listener can still set it to false.
        LaunchedEffect(focusSteal.intValue) {
            isPlayerVisible.value = true
        }
        // Holds the bottom overlay's height in pixels. It is null until that overlay is first laid
        // out, and it keeps its last value while the overlay is hidden.
        val controlsHeight = remember { mutableStateOf<Int?>(null) }
        // A null selection falls back to the first channel. rememberLazyListState uses this index
        // only when the list state is first created, so later selection changes do not scroll the
        // carousel through this line.
        val initialChannelIndex = selectedListIndex.value ?: 0
        val listState = rememberLazyListState(initialFirstVisibleItemIndex = initialChannelIndex)
        // The landing replaces the whole player: after it is composed the function returns, so
        // Player, the overlays and the progress bar leave the composition. The remembered values
        // above are created before this check, so they survive a switch between the two branches.
        if (playerState.value.hasToShowLanding) {
            // A start padding of 0.dp makes the landing exactly screenHeightDp() tall.
            Landing(playerState, 0.dp)
            // Sent once when the landing branch enters composition, not on every recomposition.
            LaunchedEffect(Unit) {
                fireEvent(ChangeModeClickEvent(false))
            }
            return
        }
        // Children are stacked in order, so the top and bottom overlays that follow Player draw
        // over the video.
        Box(modifier = Modifier
            .recomposeTrafficLight()
            .fillMaxSize(),
            contentAlignment = Alignment.TopStart) {
            Player(
                playerMode = tvPlayerModeState,
                controlsState = tvControlsState,
                playerAddState = playerAddState,
                channelInfoState = channelInfoState,
                playerScreenState = playerState,
                watermarkState = watermarkState,
                advState = isAdvState,
                videoSizeState = flowVideoSizeState,
                qualityMenuVisible = isQualityMenu,
                isValvoroVisible = isPlayerVisible,
            )
            // The overlays need the isFullScreen flag shared from Screen to be false and the
            // player visibility to be true. If either check fails, the gradient, cast data,
            // next-cast block, controls and progress bar all disappear together.
            if (!isFullScreen.value && isPlayerVisible.value) {
                Column(
                    modifier = Modifier.recomposeTrafficLight()
                        .align(Alignment.TopStart)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(Color(0xF0000000), Color(0x01000000)),
                            ),
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The mode callback fires ChangeModeClickEvent(true). The two empty lambdas
                    // make the other two TopPanel callbacks do nothing on this route.
                    TopPanel(
                        categoryState,
                        channelsState,
                        tvPlayerModeState,
                        isFullScreen,
                        selectedTabIndex,
                        selectedListIndex,
                        { fireEvent(ChangeModeClickEvent(true)) },
                        { _, _ -> },
                        { _, _, _, _ -> },
                        carouselState = listState
                    )
                    // Cast data is dropped while an ad plays. Its time height goes into a state
                    // remembered only for this call.
                    if (!isAdvState.value.isAdv) {
                        CastData(
                            channelInfoState,
                            playerState,
                            tvPlayerModeState,
                            channelCastTimeHeight = remember { mutableStateOf(null) }
                        )
                    }
                }

                // The bottom block is aligned to the bottom of the player area, and it writes its
                // own height into controlsHeight after each layout.
                Box(
                    modifier = Modifier.recomposeTrafficLight()
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.BottomStart)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(Color(0x10000000), Color(0xF0000000)),
                            )
                        )
                        .onGloballyPositioned { coordinates ->
                            controlsHeight.value = coordinates.size.height
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // NextCastData sits at the bottom start. PlayerControls and the progress bar
                    // align themselves within the same Box.
                    NextCastData(
                        playerState,
                        Modifier.recomposeTrafficLight()
                            .align(Alignment.BottomStart)
                            .wrapContentWidth()
                    )
                    if (!isFullScreen.value) {
                        // The Valvoro flag is wrapped with rememberUpdatedState, so the subtitle
                        // click handler reads the current value at tap time.
                        PlayerControls(
                            tvPlayerModeState,
                            tvControlsState,
                            rememberUpdatedState(playerAddState.value.isValvoroTv),
                            isAdvState,
                            isQualityMenu
                        )
                    }
                    // The progress is divided by 100 for the bar, so a value of 42 becomes 0.42.
                    DsKitProgressBar(
                        valueProgress = playerState.value.progress / 100f,
                        testTag = LocalScreen.current.format("Progress"),
                        modifier = Modifier.recomposeTrafficLight()
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth(),
                        styleIn = DsProgressBar.Style.Bunbu
                    )
                }
            }
        }
    }

    /**
     * Fills the screen height minus startGradientPadding, so an 800dp screen with 120dp padding
     * gives 680dp. The background image is picked by isUsaLanding and is cropped to fill the box.
     * The title and description fall back to empty text when null.
     */
    @Composable
    fun Landing(tvChannelPlayerScreenState: State<TvChannelPlayerScreenState>, startGradientPadding: Dp) {
        Box(
            modifier = Modifier.recomposeTrafficLight()
                .fillMaxWidth()
                .height(screenHeightDp() - startGradientPadding),
            contentAlignment = Alignment.TopStart,
        ) {

            val painter = painterResource(if (tvChannelPlayerScreenState.value.isUsaLanding) R.drawable.img_dolores_landing else R.drawable.img_tv_channels_landing)

            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.recomposeTrafficLight().fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            Column(
                modifier = Modifier.recomposeTrafficLight().fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DsKitTextView(
                    typo = DsTypo.nomira,
                    color = DsColor.sofia.color,
                    automationId = "ChannelPlayer_LandingTitle",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = if (isTabletMode()) 20.dp else 24.dp,
                            top = if (isTabletMode()) 68.dp else 48.dp,
                            end = if (isTabletMode()) 84.dp else 24.dp,
                        ),
                    text = tvChannelPlayerScreenState.value.tvChannelsLandingTitle ?: ""
                )

                DsKitTextView(
                    typo = DsTypo.metioche,
                    color = DsColor.sofiaDere.color,
                    automationId = "ChannelPlayer_LandingDescription",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = if (isTabletMode()) 20.dp else 24.dp,
                            top = if (isTabletMode()) 8.dp else 8.dp,
                            end = if (isTabletMode()) 84.dp else 24.dp,
                        ),
                    text = tvChannelPlayerScreenState.value.tvChannelsLandingDescription ?: ""
                )

                // Tablets show both buttons side by side. On phones the weighted Spacer takes the
                // free height of the full-size Column, which pushes AboutSubscriptionButton to its
                // bottom edge.
                if (isTabletMode()) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        SubscriptionButton()
                        AboutSubscriptionButton()
                    }
                } else {
                    SubscriptionButton()
                    Spacer(modifier = Modifier.recomposeTrafficLight().weight(1f))
                    AboutSubscriptionButton()
                }

                // Keyed on Unit, so LandingVisibilityChangedEvent(true) is sent once each time the
                // landing enters the composition. Leaving and entering again sends it again.
                LaunchedEffect(Unit) {
                    fireEvent(LandingVisibilityChangedEvent(true))
                }
            }
        }
    }

    /**
     * Reads the player state once per composition through with, so nextCastTime, nextCastName and
     * nextCastGenre come from the same snapshot. Any null field is shown as empty text. The name
     * and genre are cut to one ellipsized line, while the time has no line limit here.
     */
    @Composable
    fun NextCastData(
        tvChannelPlayerScreenState: State<TvChannelPlayerScreenState>,
        modifier: Modifier = Modifier.recomposeTrafficLight()
    ) = with(tvChannelPlayerScreenState.value) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The top padding is 24dp on tablets and 22dp on phones.
            DsKitTextView(
                typo = DsTypo.kleodora,
                color = DsColor.sofia.color,
                automationId = "ChannelPlayer_NextCastTime",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(start = 32.dp, top = if (isTabletMode()) 24.dp else 22.dp)
                    .wrapContentHeight(),
                text = nextCastTime ?: ""
            )

            DsKitTextView(
                typo = DsTypo.metioche,
                color = DsColor.sofia.color,
                automationId = "ChannelPlayer_NextCastName",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(start = 32.dp, top = 4.dp, end = 32.dp)
                    .wrapContentHeight(),
                text = nextCastName ?: "",
                maxLines = 1,
                softWrap = true,
                ellipsize = true
            )

            DsKitTextView(
                typo = DsTypo.metioche,
                color = DsColor.sofiaZeton.color,
                automationId = "ChannelPlayer_NextCastGenre",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(start = 32.dp, top = 4.dp, end = 32.dp, bottom = 20.dp)
                    .wrapContentHeight(),
                text = nextCastGenre ?: "",
                maxLines = 1,
                softWrap = true,
                ellipsize = true
            )
        }
    }

    /*
     * Lays out the player container with the player view or the valvoro,
     * the watermark, the cast data, the player controls and the quality menu.
     */
    @Composable
    fun Player(
        playerMode: State<TvPlayerModeState>,
        controlsState: State<TvControlsState>,
        playerAddState: State<TvChannelPlayerAddState>,
        channelInfoState: State<TvChannelInfoState>,
        playerScreenState: State<TvChannelPlayerScreenState>,
        watermarkState: State<WatermarkState>,
        advState: State<TvChannelIsAdvState>,
        videoSizeState: State<FlowVideoSizeState>,
        qualityMenuVisible: MutableState<Boolean>,
        isValvoroVisible: MutableState<Boolean> = remember { mutableStateOf(true) },
    ) {
        // A snapshot of the mode for this composition, read again on each recomposition. The
        // AndroidView factory below keeps whatever value it captured when the view was created.
        val mode = playerMode.value
        // Receives the container's size in pixels from onSizeChanged, starting at IntSize.Zero.
        val containerSize = remember { mutableStateOf(IntSize.Zero) }
        // The areas the watermark keeps clear of, in each mode.
        val topFullscreenRect = remember { mutableStateOf<Rect?>(null) }
        val topRect = remember { mutableStateOf<Rect?>(null) }
        val topWindowedRect = remember { mutableStateOf<Rect?>(null) }
        val bottomFullscreenRect = remember { mutableStateOf<Rect?>(null) }
        val bottomRect = remember { mutableStateOf<Rect?>(null) }
        // Written by the cast data's time line.
        val castTimeHeight = remember { mutableStateOf<Float?>(null) }
        // Written by the player controls' expand button.
        val expandIconPosition = remember { mutableStateOf<LayoutCoordinates?>(null) }
        // Opened by a tap on the player view.
        val programsMenuVisible = remember { mutableStateOf(false) }

        // In fullscreen the container fills the available height; otherwise its height comes from
        // a dimension resource. In both cases it spans the full width.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .then(
                    if (mode.isFullscreen)
                        Modifier.recomposeTrafficLight().fillMaxHeight(1f)
                    else
                        Modifier.recomposeTrafficLight().height(dimenResource(2131168089).dp)
                )
                .onSizeChanged { containerSize.value = it }
                .testTag(LocalScreen.current.format("PlayerContainer")),
        ) {

            var isPlayerAdded by remember { mutableStateOf(false) }
            // Keyed on isValvoroTv, so it runs on first composition and on every change of that
            // flag. isPlayerAdded follows the flag only after the frame that saw the change. Each
            // change also closes the quality menu.
            LaunchedEffect(playerAddState.value.isValvoroTv) {
                isPlayerAdded = playerAddState.value.isValvoroTv
                qualityMenuVisible.value = false
            }

            // While isAdded is false neither video surface exists. The watermark, cast data,
            // controls and quality menu are still composed over the empty container.
            if (playerAddState.value.isAdded) {
                // Both checks are needed. When the flag turns true, the player view stays for one
                // frame until isPlayerAdded catches up. When it turns false, the valvoro is
                // dropped at once.
                if (isPlayerAdded && playerAddState.value.isValvoroTv) {
                    // The shared visibility state is handed to Valvoro as its media listener, so
                    // the Valvoro side can set it to false. That hides FullScreen's overlays.
                    Valvoro(playerAddState, playerMode, valvoroMediaListener = isValvoroVisible)
                } else {
                    // factory runs only when a new view is created, so the mode passed there is
                    // the one current at that moment; the view is set up and handed to the
                    // presenter once it is attached (TvChannelScreenLambda13).
                    AndroidView(
                        factory = { context ->
                            FixedExoplayerPlayerView(context).also { view ->
                                view.post(TvChannelScreenLambda13(view, mode, this@TvChannelScreen, programsMenuVisible))
                            }
                        },
                        modifier = Modifier.recomposeTrafficLight().fillMaxSize())
                }
            }

            // Box draws later children on top, so the watermark is placed above the player or
            // valvoro. The third argument is true only while no ad is playing.
            Watermark(
                watermarkState,
                playerMode,
                !advState.value.isAdv,
                topFullscreenRect,
                topRect,
                topWindowedRect,
                bottomFullscreenRect,
                bottomRect,
                isControlsVisible = isValvoroVisible
            )

            // Cast data needs all three conditions: no quality menu, windowed mode and no ad. In
            // fullscreen, FullScreen draws its own CastData in the top overlay instead.
            if (!qualityMenuVisible.value && !mode.isFullscreen && !advState.value.isAdv) {
                CastData(
                    channelInfoState,
                    playerScreenState,
                    playerMode,
                    Modifier
                        .recomposeTrafficLight()
                        .align(Alignment.TopStart)
                        .padding(top = 16.dp),
                    channelCastTimeHeight = castTimeHeight
                )
            }
            // The controls stay during an ad, but PlayerControls then hides the subtitle, quality
            // and expand buttons. So in windowed mode the row is empty until the ad ends.
            if (!qualityMenuVisible.value && !mode.isFullscreen) {
                PlayerControls(
                    playerMode,
                    controlsState,
                    rememberUpdatedState(playerAddState.value.isValvoroTv),
                    advState,
                    qualityMenuVisible,
                    expandIconPosition
                )
            }

            // Composed last in the Box, so the menu and the layer it puts behind itself lie over
            // everything else in the container.
            if (qualityMenuVisible.value) {
                QualityMenu(
                    this,
                    playerMode,
                    controlsState,
                    qualityMenuVisible
                )
            }
        }
    }

    // Player control overlay: subtitles, quality and fullscreen buttons in a row.
    @Composable
    fun BoxScope.PlayerControls(
        playerMode: State<TvPlayerModeState>,
        controls: State<TvControlsState>,
        isValvoroTvState: State<Boolean>,
        isAdv: State<TvChannelIsAdvState>,
        isQualitiesShown: MutableState<Boolean>,
        expandIconPosition: MutableState<LayoutCoordinates?> = remember { mutableStateOf(null) },
    ) {
        // The State parameters are unwrapped into values with the same names, so the rest of the
        // function works on one snapshot of the controls and the mode. Only isAdv and
        // isValvoroTvState are still read through their State objects.
        val controls = controls.value
        val playerMode = playerMode.value
        // Aligned to the bottom end of the parent Box, with 24dp between icons. The end and bottom
        // padding are 36dp and 44dp in fullscreen, and 38dp and 28dp in windowed mode.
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
            // Shown only when areSubsVisible is true and no ad plays. The icon is solid while
            // subtitles are on. When areSubsPresent is false the icon is dimmed to 0.32 alpha and
            // taps do nothing.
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
                            if (controls.areSubsPresent) {
                                // The event type is chosen from the Valvoro flag at tap time, so
                                // the same button serves both players.
                                fireEvent(if (isValvoroTvState.value) ValvoroTvSubsClickEvent() else IviStreamSubsClickEvent())
                            }
                        },
                )
            }
            // This button only opens the local menu; the actual choice is sent later from
            // QualityMenu. With isQualityPresent false it is dimmed and ignores taps.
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
                            if (controls.isQualityPresent) {
                                isQualitiesShown.value = true
                            }
                        }
                )
            }
            // Fullscreen always shows the collapse button, even during an ad. Windowed mode shows
            // the expand button only when no ad plays.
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
                            fireEvent(ChangeModeClickEvent(false))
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
                                fireEvent(ChangeModeClickEvent(true))
                            }
                            .onGloballyPositioned {
                                // Stores the expand icon's layout coordinates on each positioning
                                // pass. They go into the state Player passes in, or into a local
                                // one when the caller omits it.
                                expandIconPosition.value = it
                            },
                    )
                }
            }
        }
    }

    /**
     * Draws the programme guide over the given BoxScope, filling it. It expects a non-empty day
     * array: Screen calls it only then, and coerceIn(0, size - 1) would throw for zero days. The
     * selected tab, the pager and the tab strip's scroll position are kept in step through the
     * effects below. The tab selection is remembered inside this function, so it returns to the
     * first day whenever the guide leaves the composition and enters it again.
     */
    @Composable
    fun Program(boxScope: BoxScope, channelProgramState: State<TvChannelProgramState>, channelProgramDaysState: Array<TvChannelProgramDayState>) {
        boxScope.run {
            // Подложка под блоком телепрограммы, забирающая нажатия
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .matchParentSize()
                    .pointerInput(Unit) { detectTapGestures { } }
            )
            // Converts the saved status-bar top inset from pixels to dp, so 72px at density 3
            // gives 24dp. With no saved insets the guide starts at the very top.
            val density = LocalDensity.current
            val statusBarMarginTop = with(density) {
                val insets = StatusBarHelper.savedInsets
                (insets?.top ?: 0).toDp()
            }
            // Padding comes before matchParentSize, so the column keeps the parent's size while
            // its content starts below the status bar inset.
            Column(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(top = statusBarMarginTop)
                    .matchParentSize(),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Index of the chosen day tab, starting at 0, the today tab.
                val selectedTab = remember { mutableIntStateOf(0) }
                Column(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .background(DsColor.varna.color.copy(alpha = 0.95f), RectangleShape),
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    //Первая линия в блоке телепрограммы - кнопка закрыть
                    val closePainter = rememberSoleaPainter(SoleaItem(SoleaTypedItem.close_16, SoleaColors.white), 1f)
                    // The close action is TvChannelScreenLambda14 with argument 6, the same helper
                    // AboutSubscriptionButton uses with argument 1.
                    Image(
                        painter = closePainter,
                        contentDescription = "close",
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                            .wrapContentSize()
                            .align(Alignment.End)
                            .clickable(onClick = TvChannelScreenLambda14(this@TvChannelScreen, 6))
                    )

                    //Вторая линяя в блоке телепрограммы - название текущего канала
                    DsKitTextView(
                        DsTypo.thebe,
                        DsColor.sofia.color,
                        "ChannelPlayer_ChannelNameInProgram",
                        Modifier
                            .recomposeTrafficLight()
                            .padding(start = 16.dp, end = 16.dp)
                            .wrapContentHeight(),
                        text = channelProgramState.value.channelName ?: ""
                    )
                }

                //Третья линяя в блоке телепрограммы - таб бар дней недели
                val todayTitle = stringResource(R.string.tv_channel_today_title)
                // Resolved on every composition, but the tab list below is rebuilt only when a new
                // day array arrives. Until then the list keeps the strings it captured at that
                // time.
                val daysOfWeek = LocalContext.current.resources.getStringArray(R.array.tv_channel_days_of_week)
                val tvChannelProgramDaysTabs = remember(channelProgramDaysState) {
                    // The first entry is always titled with the today string. Later ones look up
                    // the weekday name at dayOfWeek - 1, so dayOfWeek counts from 1; a value of 3
                    // selects the third name in the array. A null dayTag leaves a trailing comma
                    // and space.
                    channelProgramDaysState.mapIndexed { index, day ->
                        val dayTitle = if (index == 0) todayTitle else daysOfWeek[day.dayOfWeek - 1]
                        TabsItemData(index, captionText = "$dayTitle, ${day.dayTag ?: ""}")
                    }
                }
                val coroutineScope = rememberCoroutineScope()
                // Starts on the remembered tab, clamped into the page range. The page count lambda
                // reads the current array size each time it is called.
                val fPagerState = rememberPagerState(
                    initialPage = selectedTab.intValue.coerceIn(0, channelProgramDaysState.size - 1),
                    pageCount = { channelProgramDaysState.size }
                )
                // The tab strip's lazy list starts scrolled to the selected tab.
                val tabsListState = rememberLazyListState(selectedTab.intValue)
                // Пролистывание пейджера переключает выбранный таб
                LaunchedEffect(fPagerState) {
                    snapshotFlow { fPagerState.currentPage }.collect { page ->
                        selectedTab.intValue = page
                    }
                }
                // When the number of days changes, the pager jumps without animation to the
                // selected tab. The value is clamped, so a shorter array cannot leave it past the
                // last page.
                LaunchedEffect(channelProgramDaysState.size) {
                    if (channelProgramDaysState.isNotEmpty()) {
                        fPagerState.scrollToPage(selectedTab.intValue.coerceIn(0, channelProgramDaysState.size - 1))
                    }
                }
                // Each selection change animates the tab strip so that the selected tab becomes
                // the first visible item.
                LaunchedEffect(selectedTab.intValue) {
                    tabsListState.animateScrollToItem(selectedTab.intValue)
                }
                // A tab tap only animates the pager. The pager's new currentPage then flows back
                // into selectedTab through the snapshotFlow effect above.
                DsKitTabs(
                    DsTabs.Style.Fir,
                    DsTabs.Variation.Tordi,
                    selectedTab,
                    tvChannelProgramDaysTabs.toTypedArray(),
                    LocalScreen.current.format("ProgramTabs"),
                    Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(DsColor.varna.color.copy(alpha = 0.95f), RectangleShape)
                        .padding(start = 16.dp, top = 14.dp, end = 16.dp),
                    onClick = { index ->
                        coroutineScope.launch { fPagerState.animateScrollToPage(index) }
                    },
                    lazyState = tabsListState
                )

                //Остальная часть блока телепрограммы - пейджер по дням
                // ProgramPage scrolls the first day to the programme on air once, then clears the
                // flag.
                val isFirstShow = remember { Ref.BooleanRef().apply { element = true } }
                val tabBarHeight = LocalTabBarSettings.current.tabBarHeight
                // A new ProgramPage is built on each recomposition. It gets the current days, the
                // shared first-show flag and the tab bar height as a raw dp number, and the pager
                // calls it once per page.
                val programPage = ProgramPage(channelProgramDaysState, isFirstShow, tabBarHeight.value, this@TvChannelScreen)
                // Pages are keyed by dayTag, falling back to the page index when it is null, so a
                // page keeps its own state when the list shifts. Keys must be unique across pages.
                HorizontalPager(
                    state = fPagerState,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxSize()
                        .background(DsColor.metz.color.copy(alpha = 0.95f), RectangleShape),
                    key = { page -> channelProgramDaysState[page].dayTag ?: page }
                ) { pagerPage ->
                    with(programPage) { this@HorizontalPager.invoke(pagerPage) }
                }//HorizontalPager

            }//Column для таб бара и телепрограммы
        }
    }

    // One program row: start time on the left, then title with the on-air icon,
    // the category and, for the program on air, its progress.
    @Composable
    fun ProgramItem(state: TvChannelProgramItemState) {
        // Content colours follow isOnAir. The on-air item is fully opaque, with the onAir icon and
        // a progress bar; every other item uses half-alpha text and the other category colour.
        Row(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp)
        ) {
            val typo = DsTypo.metioche
            DsKitTextView(
                typo,
                if (state.isOnAir) DsColor.sofia.color else DsColor.sofia.color.copy(alpha = 0.5f),
                "ChannelPlayer_TimeInProgram",
                Modifier.recomposeTrafficLight().wrapContentSize(),
                text = state.programStartTime ?: "",
            )
            // The title takes the remaining row width by weight, so the on-air icon stays at the
            // end even when the title is long.
            Column {
                Row(modifier = Modifier.recomposeTrafficLight().fillMaxWidth()) {
                    DsKitTextView(
                        typo,
                        if (state.isOnAir) DsColor.sofia.color else DsColor.sofia.color.copy(alpha = 0.5f),
                        "ChannelPlayer_TitleInProgram",
                        Modifier
                            .recomposeTrafficLight()
                            .wrapContentWidth(Alignment.Start)
                            .padding(start = 8.dp, end = 8.dp)
                            .weight(1f, true),
                        text = state.programTitle ?: "",
                    )
                    if (state.isOnAir) {
                        Image(
                            painter = rememberSoleaPainter(
                                SoleaItem(SoleaTypedItem.onAir_20, SoleaColors.tbilisi),
                                1.0f,
                            ),
                            contentDescription = null,
                            modifier = Modifier.recomposeTrafficLight().wrapContentSize(),
                        )
                    }
                }
                DsKitTextView(
                    typo,
                    (if (state.isOnAir) DsColor.sofiaHemza else DsColor.sofiaNeba).color,
                    "ChannelPlayer_GenreInProgram",
                    Modifier
                        .recomposeTrafficLight()
                        .wrapContentSize()
                        .padding(start = 8.dp, end = 8.dp),
                    text = state.programCategory ?: "",
                )
                if (state.isOnAir) {
                    // programProgress is divided by 100, so 75 fills 0.75 of the bar.
                    DsKitProgressBar(
                        state.programProgress / 100.0f,
                        "ChannelPlayer_ProgressInProgram",
                        Modifier
                            .recomposeTrafficLight()
                            .padding(top = 10.dp)
                            .fillMaxWidth(),
                        styleIn = DsProgressBar.Style.Bunbu,
                    )
                }
            }
        }
    }

    /**
     * Fills the parent Box of Player with a scrollable list of qualities. In fullscreen a gradient
     * box and the menu each take weight 1, so the menu covers the right half; in windowed mode the
     * menu alone fills the width. The close icon sets showQualityMen to false, and picking a
     * quality fires an event without closing the menu.
     */
    @Composable
    fun QualityMenu(
        boxScope: BoxScope,
        playerState: State<TvPlayerModeState>,
        tvControlsState: State<TvControlsState>,
        showQualityMen: MutableState<Boolean>,
    ) {
        // Scroll position of the list, remembered each time the menu enters the composition, so
        // reopening the menu starts at the top.
        val scrollState = rememberScrollState()

        // Intercepts pointer input over the whole area behind the menu
        Box(
                modifier = with(boxScope) {
                    // matchParentSize comes from the passed BoxScope, so this layer takes the
                    // parent's size after the other children are measured and does not change that
                    // size.
                    Modifier.recomposeTrafficLight()
                            .matchParentSize()
                }.pointerInput(Unit) {},
        )
        Row(
                modifier = Modifier.recomposeTrafficLight()
                        .fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
        ) {
            val fullscreen = playerState.value.isFullscreen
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
                    // A null list and an empty list both leave only the close icon and the title.
                    val qualityList = tvControlsState.value.qualities
                    if (qualityList != null) {
                        if (qualityList.isNotEmpty()) {
                            qualityList.forEach { quality ->
                                val protectedQuality = quality
                                val startMode = LayoutStartMode.FromIconMode(DsPlainControlButton.IconMode.Check)
                                // The check mark comes only from currentQuality. A tap just fires
                                // ValvoroTvQualityPickEvent, so the mark moves only after
                                // currentQuality in the state changes.
                                val isChecked = protectedQuality == tvControlsState.value.currentQuality
                                val childrenWidthFraction = 1.0f
                                // The test tag is the quality caption followed by -Button, so a
                                // quality named 720p gets 720p-Button.
                                DsKitPlainControlButton(
                                        style = DsPlainControlButton.Style.Loxian,
                                        caption = protectedQuality,
                                        testTag = "${protectedQuality}-Button",
                                        modifier = Modifier.recomposeTrafficLight()
                                                .fillMaxWidth(childrenWidthFraction)
                                                .padding(start = 8.dp, end = 8.dp, bottom = 4.dp),
                                        startMode = startMode,
                                        checkState = StateHoister.constant(
                                                isChecked,
                                                { fireEvent(ValvoroTvQualityPickEvent(protectedQuality)) },
                                        ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes by mode. The four remembered values are created before the branch, so they keep their
     * values when the mode switches. In order they serve as the local fullscreen flag, the tab
     * index, the selected channel index and the quality-menu flag for both routes.
     */
    @Composable
    fun Screen(
        state0: State<OnStartStopScreenState>,
        state1: State<TvCategoriesState>,
        state2: State<TvChannelsState>,
        state3: State<TvChannelInfoState>,
        state4: State<TvChannelPlayerScreenState>,
        playerModeState: State<TvPlayerModeState>,
        programState: State<TvChannelProgramState>,
        state7: State<TvChannelProgramTabState>,
        state8: State<TvChannelPlayerAddState>,
        state9: State<TvChannelIsAdvState>,
        state10: State<WatermarkState>,
        state11: State<TvControlsState>,
        state12: State<FlowVideoSizeState>,
    ) {
        val flagState = remember { mutableStateOf(false) }
        val indexState = remember { mutableIntStateOf(0) }
        val selectionState = remember { mutableStateOf<Int?>(null) }
        val secondFlagState = remember { mutableStateOf(false) }

        // Windowed mode wraps SmallScreen in a Box, so the programme guide can be layered on top
        // of it.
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
                // The guide is shown only when it is active and has at least one day, which also
                // meets Program's non-empty rule. FullScreen never shows the guide.
                val programStates = programState.value.programStates
                if (programState.value.isActive && programStates != null && programStates.isNotEmpty()) {
                    Program(this, programState, programStates)
                }
            }
        } else {
            FullScreen(
                    state0, state1, state2, state3, state4, playerModeState,
                    state8, state9, state10, state11, state12,
                    flagState, indexState, selectionState, secondFlagState,
            )
        }
    }

    @Composable
    override fun ScreenContent(provider: BaseComposeScreen.FlowProvider) {
        // Each flow is collected into State with a default initial value, so the screen can
        // compose before the presenter emits; for example OnStartStopScreenState starts as (0, 0).
        // Collection stops when ScreenContent leaves the composition.
        val onStartStopState = provider.ofType(OnStartStopScreenState::class.java).collectAsState(initial = OnStartStopScreenState(0, 0))
        val categoryState = provider.ofType(TvCategoriesState::class.java).collectAsState(initial = TvCategoriesState())
        val channelsState = provider.ofType(TvChannelsState::class.java).collectAsState(initial = TvChannelsState())
        val channelInfoState = provider.ofType(TvChannelInfoState::class.java).collectAsState(initial = TvChannelInfoState())
        val playerScreenState = provider.ofType(TvChannelPlayerScreenState::class.java).collectAsState(initial = TvChannelPlayerScreenState())
        val tvPlayerModeState = provider.ofType(TvPlayerModeState::class.java).collectAsState(initial = TvPlayerModeState())
        val programState = provider.ofType(TvChannelProgramState::class.java).collectAsState(initial = TvChannelProgramState())
        val programTabsState = provider.ofType(TvChannelProgramTabState::class.java).collectAsState(initial = TvChannelProgramTabState())
        val playerAddState = provider.ofType(TvChannelPlayerAddState::class.java).collectAsState(initial = TvChannelPlayerAddState())
        val isAdvState = provider.ofType(TvChannelIsAdvState::class.java).collectAsState(initial = TvChannelIsAdvState())
        val watermarkState = provider.ofType(WatermarkState::class.java).collectAsState(initial = WatermarkState())
        val tvControlsState = provider.ofType(TvControlsState::class.java).collectAsState(initial = TvControlsState())
        val flowVideoSizeState = provider.ofType(FlowVideoSizeState::class.java).collectAsState(initial = FlowVideoSizeState())
        Screen(
            onStartStopState,
            categoryState,
            channelsState,
            channelInfoState,
            playerScreenState,
            tvPlayerModeState,
            programState,
            programTabsState,
            playerAddState,
            isAdvState,
            watermarkState,
            tvControlsState,
            flowVideoSizeState,
        )
    }

    /**
     * Wraps the windowed content in a navbar. Its back button calls onBackPressed, and its header
     * shows the channel name, or empty text when the name is null. The content is built by
     * SmallScreenContent and invoked with the navbar's padding values. The scroll state is
     * remembered here, so it persists while SmallScreen stays composed.
     */
    @Composable
    fun SmallScreen(
        onStartStopState: State<OnStartStopScreenState>,
        categoryState: State<TvCategoriesState>,
        channelsState: State<TvChannelsState>,
        channelInfoState: State<TvChannelInfoState>,
        playerScreenState: State<TvChannelPlayerScreenState>,
        tvPlayerModeState: State<TvPlayerModeState>,
        playerAddState: State<TvChannelPlayerAddState>,
        isAdvState: State<TvChannelIsAdvState>,
        watermarkState: State<WatermarkState>,
        tvControlsState: State<TvControlsState>,
        flowVideoSizeState: State<FlowVideoSizeState>,
        isFullScreen: MutableState<Boolean>,
        selectedTabIndex: MutableIntState,
        selectedChannelIndex: MutableState<Int?>,
        isQualityMenu: MutableState<Boolean>,
    ) {
        val listState = rememberScrollState()
        val style = DsNavbarControlBlock.Style.Bigral
        val composition = DsNavbarControlBlock.Composition.Frostnova
        val contentBlock = NavBarControlBlockButtonSettings(
            { onBackPressed() },
        )
        val controlBlockData = ControlBlockData(
            style = style,
            composition = composition,
            hasBackButton = true,
            backButtonSettings = contentBlock,
            infoBlock = NavbarHeaderBlock(channelInfoState.value.channelName.orEmpty()),
        )
        DsKitNavbar(
            controlBlockData,
            LocalScreen.current.format("Navbar"),
            modifier = Modifier.recomposeTrafficLight().fillMaxSize(),
            style = DsNavbar.Style.Blut,
        ) { paddingValues ->
            SmallScreenContent(
                playerScreenState = playerScreenState,
                scrollState = listState,
                categoriesState = categoryState,
                channelsState = channelsState,
                playerModeState = tvPlayerModeState,
                isFullScreen = isFullScreen,
                selectedTabIndex = selectedTabIndex,
                selectedChannelIndex = selectedChannelIndex,
                screen = this@TvChannelScreen,
                controlsState = tvControlsState,
                playerAddState = playerAddState,
                channelInfoState = channelInfoState,
                watermarkState = watermarkState,
                isAdvState = isAdvState,
                videoSizeState = flowVideoSizeState,
                isQualityMenu = isQualityMenu,
            )(paddingValues)
        }
    }

    /**
     * Fires SubscribeClickEvent on tap. The base modifier is wrapContentSize, and the padding is
     * appended after it with then. Tablets get 20dp start and 32dp top padding; phones get 24dp
     * start and end with 32dp top.
     */
    @Composable
    fun SubscriptionButton() {
        val modifier = Modifier.recomposeTrafficLight().wrapContentSize()
        val paddings = if (isTabletMode()) {
            Modifier.recomposeTrafficLight().padding(start = 20.dp, top = 32.dp)
        } else {
            val paddingStart = 24.dp
            Modifier.recomposeTrafficLight().padding(start = paddingStart, top = 32.dp, end = paddingStart)
        }
        val title = AnnotatedString(stringResource(2131955435))
        val testTag = LocalScreen.current.format("SubscriptionButton")
        DsKitButton(
            { fireEvent(SubscribeClickEvent()) },
            testTag,
            modifier then paddings,
            title,
            size = DsButton.Size.Shinnok,
            style = DsButton.Style.Kioshi,
        )
    }

    /**
     * Hosts the Valvoro player in a FragmentContainerView. The context is cast to FragmentActivity
     * to reach its supportFragmentManager, so this must run inside one. The attach listener adds
     * the fragment and the dispose effect releases it; both share lastAddedUrl.
     */
    @Composable
    fun Valvoro(
        playerAddState: State<TvChannelPlayerAddState>,
        playerModeState: State<TvPlayerModeState>,
        modifier: Modifier = Modifier.recomposeTrafficLight(),
        valvoroMediaListener: MutableState<Boolean>,
    ) {
        val context = LocalContext.current
        // Remembered so recompositions reuse one instance; ValvoroDisposeEffect releases it.
        val valvoro = remember { ValvoroTvImpl() }
        // Recomputed only if the context object changes.
        val fragmentManager = remember(context) { (context as FragmentActivity).supportFragmentManager }
        val containerId = remember { View.generateViewId() }
        // The url whose fragment was added last; ValvoroAttachListener skips adding it again.
        val lastAddedUrl = remember { mutableStateOf<String?>(null) }
        // The player fragment is added once the container is attached to a window.
        AndroidView(
            modifier = modifier.fillMaxSize(),
            factory = { context ->
                FragmentContainerView(context)
                    .apply {
                        // The remembered id lets the fragment manager place the fragment into this
                        // container, and it stays the same for as long as Valvoro is composed.
                        id = containerId
                        // Focusable, but not focusable in touch mode, so a touch does not move
                        // focus to the container.
                        isFocusable = true
                        isFocusableInTouchMode = false
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // The listener receives the container view itself along with the states
                        // and the fragment manager, so it can act when the view is attached to or
                        // detached from a window.
                        addOnAttachStateChangeListener(
                            ValvoroAttachListener(
                                playerAddState, lastAddedUrl, this@TvChannelScreen, valvoro,
                                fragmentManager, containerId, this, playerModeState, valvoroMediaListener,
                            )
                        )
                    }
            },
        )
        // Keyed on Unit, so the fragment is released once, when Valvoro leaves the composition.
        DisposableEffect(Unit) {
            ValvoroDisposeEffect(valvoro, fragmentManager, lastAddedUrl)
        }
    }

    override val isScrollable: Boolean
        get() = true
}
