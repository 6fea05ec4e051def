/*
 * Renders a feed screen. ScreenContent subscribes to one typed flow per state class from the
 * provider and passes the collected states to Screen. Screen lays out a navbar that holds a tab
 * row, a pull-to-refresh indicator and a lazy feed whose blocks are drawn by
 * InfinityBlockRenderer. User actions go back to the presenter as events through fireEvent:
 * reload, tab click and render finished. The only state the screen owns is the scrollToTop flag.
 * onScrollToTop sets it, and ApplyScrollBehaviour consumes it and clears it.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.client.screensimpl.infinity.blocks.FlowCollectionBlockConstants
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityBlockRenderer
import ru.valvonex.client.screensimpl.infinity.blocks.UnfinishedBlockParams
import ru.valvonex.client.screensimpl.infinity.blocks.rememberFlowContentHorizontalBlockConstants
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.models.screen.state.RefreshState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityContextMenuState
import ru.valvonex.models.screen.state.infinity.InfinityNavbarScreenState
import ru.valvonex.models.screen.state.infinity.InfinityPlayStopState
import ru.valvonex.models.screen.state.infinity.InfinityScreenState
import ru.valvonex.models.screen.state.infinity.InfinityTabsState
import ru.valvonex.models.screen.state.infinity.InfinityVideoItemFocusedState
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.drawRowGradient
import ru.valvonex.uikit.compose.fastInSlowOut
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.CustomDsNavbarStyle
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.RowData

/**
 * Screen bound to InfinityScreenPresenter. All layout widths come from the even and uneven grid
 * configs, with 920dp as the local wide-screen threshold.
 */
@UnstableApi
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
class InfinityScreen : BaseComposeScreen(InfinityScreenPresenter::class.java) {

    /** The bound presenter under its own type (the base holds it as [mPresenter]). */
    override val presenter: InfinityScreenPresenter
        get() = mPresenter as InfinityScreenPresenter

    /**
     * Compose state, so setting it recomposes ScreenContent. It is true only between an
     * onScrollToTop call and the run of the ApplyScrollBehaviour effect, which resets it to false.
     */
    internal val scrollToTop = mutableStateOf(false)

    /**
     * Each state is collected with a default instance as its initial value, so Screen always gets
     * a non-null value before the first emission. Every collected state except the context menu
     * one is passed on to Screen.
     */
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        val uiState = provider.ofType(InfinityScreenState::class.java).collectAsState(InfinityScreenState())
        val blockState = provider.ofType(InfinityBlockState::class.java).collectAsState(InfinityBlockState())
        val errorState = provider.ofType(ErrorState::class.java).collectAsState(ErrorState())
        // The default start/stop state has both counters at zero. FireRenderFinishedEvent keys its
        // effect on countStart, so every new start after this can trigger another render-finished
        // event.
        val onStartStopState = provider.ofType(OnStartStopScreenState::class.java).collectAsState(OnStartStopScreenState(0, 0))
        val playStopState = provider.ofType(InfinityPlayStopState::class.java).collectAsState(InfinityPlayStopState())
        val videoItemFocusedState = provider.ofType(InfinityVideoItemFocusedState::class.java).collectAsState(InfinityVideoItemFocusedState())
        provider.ofType(InfinityContextMenuState::class.java).collectAsState(null)
        val renderedFrameState = provider.ofType(FlowRenderedFrameState::class.java).collectAsState(FlowRenderedFrameState())
        val videoSizeState = provider.ofType(FlowVideoSizeState::class.java).collectAsState(FlowVideoSizeState())
        val playerPositionState = provider.ofType(FlowPlayerPositionState::class.java).collectAsState(FlowPlayerPositionState())
        val bufferingState = provider.ofType(BufferingState::class.java).collectAsState(BufferingState())
        val videoEndState = provider.ofType(FlowVideoEndState::class.java).collectAsState(FlowVideoEndState())
        val volumeState = provider.ofType(FlowVolumeState::class.java).collectAsState(FlowVolumeState())
        val videoCuesState = provider.ofType(FlowVideoCuesState::class.java).collectAsState(FlowVideoCuesState())
        val refreshState = provider.ofType(RefreshState::class.java).collectAsState(RefreshState())
        val infinityTabsState = provider.ofType(InfinityTabsState::class.java).collectAsState(InfinityTabsState())
        val navbarScreenState = provider.ofType(InfinityNavbarScreenState::class.java).collectAsState(InfinityNavbarScreenState())
        val trukDiziState = provider.ofType(TurkDiziState::class.java).collectAsState(TurkDiziState())

        Screen(
            uiState,
            blockState,
            playStopState,
            errorState,
            onStartStopState,
            renderedFrameState,
            videoSizeState,
            playerPositionState,
            bufferingState,
            videoEndState,
            volumeState,
            videoCuesState,
            refreshState,
            videoItemFocusedState,
            infinityTabsState,
            navbarScreenState,
            scrollToTop.value,
            trukDiziState,
        )
    }

    /**
     * Only raises the flag. The actual scrolling happens later, inside the LaunchedEffect in
     * ApplyScrollBehaviour, once the change has recomposed the screen.
     */
    override fun onScrollToTop() {
        scrollToTop.value = true
    }

    /**
     * Derives the grid sizes and the navbar scroll behaviour. It then composes the navbar and the
     * feed inside a Box, with the refresh indicator drawn over them.
     */
    @Composable
    fun Screen(
        screenState: State<InfinityScreenState>,
        blockState: State<InfinityBlockState>,
        playStopState: State<InfinityPlayStopState>,
        errorState: State<ErrorState>,
        onStartStopState: State<OnStartStopScreenState>,
        renderedFrameState: State<FlowRenderedFrameState>,
        videoSizeState: State<FlowVideoSizeState>,
        playerPositionState: State<FlowPlayerPositionState>,
        bufferingState: State<BufferingState>,
        videoEndState: State<FlowVideoEndState>,
        volumeState: State<FlowVolumeState>,
        videoCuesState: State<FlowVideoCuesState>,
        refreshState: State<RefreshState>,
        videoItemFocusedState: State<InfinityVideoItemFocusedState>,
        infinityTabsState: State<InfinityTabsState>,
        navbarScreenState: State<InfinityNavbarScreenState>,
        scrollToTop: Boolean,
        trukDiziState: State<TurkDiziState>,
    ) {

        // A null block list from the presenter becomes an empty array, so the renderer never
        // receives null.
        val blocks = ImmutableArray(screenState.value.blocks ?: emptyArray())

        val infinityScreenListState: LazyListState = rememberLazyListState()

        val coroutineScope: CoroutineScope = rememberCoroutineScope()

        // One TopAppBarState backs whichever scroll behaviour is picked below.
        // ApplyScrollBehaviour also resets its offsets when scrolling to the top.
        val topAppBarState: TopAppBarState = rememberTopAppBarState()

        // With a navbar, the bar hides on scroll down and returns on any scroll up, snapping over
        // 200ms. Without one, the default collapse behaviour is used on the same state.
        val scrollBehavior: TopAppBarScrollBehavior =
            if (navbarScreenState.value.withNavbar) {
                TopAppBarDefaults.enterAlwaysScrollBehavior(
                    state = topAppBarState,
                    snapAnimationSpec = tween(
                        durationMillis = 200,
                        easing = fastInSlowOut
                    )
                )
            } else {
                TopAppBarDefaults.exitUntilCollapsedScrollBehavior(state = topAppBarState)
            }

        // Must receive the same list state as the feed and the same bar state as the scroll
        // behaviour. Otherwise scroll-to-top would move a different list, or leave the bar
        // collapsed.
        ApplyScrollBehaviour(
            scrollToTop = scrollToTop,
            scrollState = topAppBarState,
            state = infinityScreenListState
        )

        // Remembered without keys, so one renderer instance lives for the whole time this
        // composable is in the composition.
        val screenRenderer: InfinityBlockRenderer = remember { InfinityBlockRenderer() }

        val gridConfigEven = GridConfig.LocalEven.current
        val gridConfigUneven = GridConfig.LocalUneven.current

        // Local flag for this method. It is true when the screen is at least 920dp wide, and it
        // drives the margins and the header width below.
        val isWideScreen = screenWidthDp() >= 920.dp

        // Block width is two grid spans. The even grid is used on wide screens and the uneven grid
        // otherwise.
        val blockWidth: Dp = if (isWideScreen()) {
             gridConfigEven.spanWidthDp(2)
        } else {
            gridConfigUneven.spanWidthDp(2)
        }

        // Same choice of grid as blockWidth, but one span wide.
        val blockWidthFourCol: Dp = if (isWideScreen()) {
            gridConfigEven.spanWidthDp(1)
        } else {
            gridConfigUneven.spanWidthDp(1)
        }

        // Wide layouts start at the edge with no margin. Narrow ones use the even grid's outer
        // column margin.
        val marginStart: Dp =
            if (isWideScreen) 0.dp else gridConfigEven.startEndColumnMarginDp

        val marginBetween: Dp =
            if (isWideScreen) gridConfigEven.marginBetweenColumnsDp else gridConfigUneven.marginBetweenColumnsDp

        // On narrow screens the header fills the screen less both outer margins. For example, a
        // 400dp screen with a 16dp margin gives 368dp. SegmentControls derives its centring
        // padding from this value.
        val headerItemWidth: Dp =
            if (isWideScreen) {
                gridConfigEven.spanWidthDp(4)
            } else {
                screenWidthDp() - 2 * marginStart
            }


        val isRefreshing = refreshState.value.isRefreshing
        // Created here rather than in SegmentControls so that onRefresh below can scroll the tab
        // row back to its first tab.
        val tabsListState: LazyListState = rememberLazyListState()
        // Indicator visibility follows RefreshState from the presenter. A pull asks the presenter
        // to reload through ReloadInfinityEvent, and it also resets the tab row to its start.
        val pullRefreshState = rememberPullRefreshState(
            isRefreshing,
            onRefresh = {
                fireEvent(ReloadInfinityEvent)
                coroutineScope.launch { tabsListState.scrollToItem(0) }
            }
        )

        // Called on every recomposition. The LaunchedEffect inside it decides when the event
        // actually fires.
        FireRenderFinishedEvent(
            screenState,
            onStartStopState,
        )

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The pull-refresh modifier sits on the navbar, whose content slot holds the feed, so
            // pulls made in the feed reach pullRefreshState.
            DsKitNavbar(
                data = ControlBlockData(
                    DsNavbarControlBlock.Style.Bigral,
                    DsNavbarControlBlock.Composition.Frostnova
                ),
                contentTestTag = formatTestTag("Navbar"),
                modifier = Modifier.pullRefresh(pullRefreshState),
                navbarStyle = CustomDsNavbarStyle(
                    20.dp,
                    fillColor = alpha(0.8f, DsColor.metz.color)
                ),
                navbarContent = ImmutableArray(
                    arrayOf(
                        NavbarContent.CustomContent(
                            {
                                // The tab row is the navbar's custom content, so it hides and
                                // returns together with the bar under the scroll behaviour.
                                SegmentControls(
                                    infinityTabsState,
                                    tabsListState,
                                    headerItemWidth
                                )
                            },
                            RowData(DsNavbarRow.XSpace.Kaidu, DsNavbarRow.YSpace.Tin)
                        )
                    )
                ),
                scrollBehavior = scrollBehavior,
                content = { paddingValues ->
                    Infinity(
                        infinityScreenListState,
                        refreshState,
                        blocks,
                        screenRenderer,
                        blockWidth,
                        blockWidthFourCol,
                        marginStart,
                        marginBetween,
                        headerItemWidth,
                        playStopState,
                        onStartStopState,
                        renderedFrameState,
                        videoSizeState,
                        playerPositionState,
                        videoEndState,
                        volumeState,
                        bufferingState,
                        videoCuesState,
                        errorState,
                        videoItemFocusedState,
                        paddingValues,
                        trukDiziState,
                    )
                }
            )
            // Declared after the navbar in the Box, so it draws on top. It is centred at the top
            // and pushed clear of any display cutout.
            PullRefreshIndicator(
                isRefreshing,
                pullRefreshState,
                Modifier
                    .align(Alignment.TopCenter)
                    .displayCutoutPadding(),
                backgroundColor = DsColor.varna.color,
                contentColor = DsColor.sofia.color
            )
        }
    }

    /**
     * Builds per-size constants and hands the LazyColumn scope to the renderer, which emits one or
     * more items per block.
     */
    @Composable
    internal fun Infinity(
        listState: LazyListState,
        refreshState: State<RefreshState>,
        blocks: ImmutableArray<InfinityBlockState>,
        renderer: InfinityBlockRenderer,
        blockWidth: Dp,
        blockWidthFourCol: Dp,
        marginStart: Dp,
        marginBetween: Dp,
        headerItemWidth: Dp,
        playStopState: State<InfinityPlayStopState>,
        onStartStopState: State<OnStartStopScreenState>,
        renderedFrameState: State<FlowRenderedFrameState>,
        videoSizeState: State<FlowVideoSizeState>,
        playerPositionState: State<FlowPlayerPositionState>,
        videoEndState: State<FlowVideoEndState>,
        volumeState: State<FlowVolumeState>,
        bufferingState: State<BufferingState>,
        videoCuesState: State<FlowVideoCuesState>,
        errorState: State<ErrorState>,
        videoItemFocusedState: State<InfinityVideoItemFocusedState>,
        paddingValues: PaddingValues,
        trukDiziState: State<TurkDiziState>,
        modifier: Modifier = Modifier,
    ) {
        // The width is read once and passed to isWideScreen, so the flag and the constants below
        // agree on the same value.
        val screenWidthDp = screenWidthDp()
        val isWideScreen = isWideScreen(screenWidthDp)
        // Keyed on the screen width and wide flag, so these constants are rebuilt whenever either
        // changes.
        val collectionBlockConstants = remember(screenWidthDp, isWideScreen) {
            // Picks 24f and the echo title typography on wide screens, and 12f and rhetia
            // otherwise.
            FlowCollectionBlockConstants(
                screenWidthDp,
                isWideScreen,
                if (isWideScreen) 24f else 12f,
                titleTypo = if (isWideScreen) DsTypo.echo else DsTypo.rhetia,
            )
        }
        val horizontalBlockConstants = rememberFlowContentHorizontalBlockConstants()

        // Hoisted out of the lazy items. The unfinished block's row keeps its scroll position even
        // when the feed scrolls it out of view and its item is disposed.
        val unfinishedListState = rememberLazyListState()
        // Remembered without keys, so the params object keeps pointing at the same list state for
        // the screen's lifetime.
        val unfinishedBlockParams = remember { UnfinishedBlockParams(unfinishedListState) }

        // Overscroll glow is disabled for the feed
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            LazyColumn(
                modifier = modifier.fillMaxSize(),
                state = listState,
                contentPadding = paddingValues,
            ) {
                // The renderer receives both the LazyListScope (this) and the screen itself
                // (this@InfinityScreen), plus every state the blocks may read.
                renderer.renderBlocks(
                    this,
                    this@InfinityScreen,
                    blocks,
                    refreshState,
                    blockWidth,
                    blockWidthFourCol,
                    marginStart,
                    marginBetween,
                    headerItemWidth,
                    collectionBlockConstants,
                    horizontalBlockConstants,
                    unfinishedBlockParams,
                    playStopState,
                    onStartStopState,
                    renderedFrameState,
                    videoSizeState,
                    playerPositionState,
                    videoEndState,
                    volumeState,
                    bufferingState,
                    videoCuesState,
                    errorState,
                    videoItemFocusedState,
                    trukDiziState,
                )
            }
        }
    }

    /**
     * Draws the horizontal tab row. Selection is tracked locally, and each tap is reported to the
     * presenter with the tab's index, genre id and title.
     */
    @Composable
    private fun SegmentControls(
        infinityTabsState: State<InfinityTabsState>,
        tabsListState: LazyListState,
        headerItemWidth: Dp,
    ) {
        val tabs = infinityTabsState.value
        val coroutineScope = rememberCoroutineScope()
        val density = LocalDensity.current
        val segmentSpacing = if (isWideScreen()) 12.dp else 8.dp
        // Keyed on the presenter's active tab. A new activeTab from the state replaces the local
        // choice, while taps change it locally in between.
        val selectedTab = remember(tabs.activeTab) { mutableIntStateOf(tabs.activeTab) }
        val screenWidthDp = screenWidthDp()
        val isWideScreen = screenWidthDp >= 920.dp
        // 32dp is converted to pixels once with the density current at first composition.
        val gradientWidthPx = remember { with(density) { 32.dp.toPx() } }
        // Edge gradients are drawn only on wide screens, and only on a side the row can still
        // scroll towards.
        val rowModifier = Modifier
            .padding(top = 16.dp, bottom = 12.dp)
            .drawRowGradient(
                gradientWidthPx,
                isWideScreen && tabsListState.canScrollBackward,
                isWideScreen && tabsListState.canScrollForward
            )
        // Centers the tabs row under the header item
        val horizontalPadding = (screenWidthDp - headerItemWidth) / 2
        // Twice the side padding, in pixels. For example, 16dp at density 2 gives 64px. On narrow
        // screens it is applied as a negative offset, so a tapped tab settles that far in from the
        // row's start instead of flush against it.
        val scrollOffsetPx = with(density) { horizontalPadding.roundToPx() } * 2
        // On narrow screens the padding goes inside the row, so tabs scroll under the edges. On
        // wide screens it is applied to the outer Box instead, through paddingModifier.
        val contentPadding = PaddingValues(horizontal = if (!isWideScreen) horizontalPadding else 0.dp)
        // Remembered by horizontalPadding, so the same lambda instance is reused until the padding
        // changes.
        val paddingModifier: Modifier.() -> Modifier = remember(horizontalPadding) {
            { padding(horizontal = horizontalPadding) }
        }

        // paddingModifier is applied to the Box only when the screen is wide.
        Box(modifier = Modifier.conditional(isWideScreen, paddingModifier, null)) {
            // Cross-fades between the loading and loaded rows over 300ms. While loading, both
            // scrolling and taps are disabled.
            CrossfadeIfSupported(
                tabs.isLoading,
                animationSpec = tweenIfSupported(300)
            ) { isLoading ->
                LazyRow(
                    modifier = rowModifier,
                    state = tabsListState,
                    contentPadding = contentPadding,
                    horizontalArrangement = Arrangement.spacedBy(segmentSpacing),
                    userScrollEnabled = !isLoading,
                ) {
                    itemsIndexed(tabs.tabs) { index, tab ->
                        Text(
                            text = tab.title,
                            modifier = Modifier.clickable(enabled = !isLoading && selectedTab.intValue != index) {
                                // Updated before the event fires, so the tap shows as selected
                                // without waiting for the presenter's new activeTab.
                                selectedTab.intValue = index
                                coroutineScope.launch {
                                    // Wide screens scroll the tab to the row's start. Narrow ones
                                    // offset it by scrollOffsetPx.
                                    tabsListState.animateScrollToItem(index, if (isWideScreen) 0 else -scrollOffsetPx)
                                }
                                fireEvent(TabClickEvent(index, tab.genreId, tab.title))
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the LaunchedEffect call. The effect restarts whenever the flag changes value.
     */
    @Composable
    fun ApplyScrollBehaviour(
        scrollToTop: Boolean,
        scrollState: TopAppBarState,
        state: LazyListState
    ) =
        LaunchedEffect(scrollToTop) {
            // When the flag is false the effect does nothing. This covers the restart caused by
            // the reset below.
            if (scrollToTop) {
                state.scrollToItem(0)
                // Zeroing both offsets shows the top bar fully expanded again, matching the list
                // being back at item 0.
                scrollState.heightOffset = 0f
                scrollState.contentOffset = 0f
                // Clearing the screen's own flag lets the next onScrollToTop change the key again
                // and start the effect anew.
                this@InfinityScreen.scrollToTop.value = false
            }
        }

    /**
     * Fires RenderFinishedEvent with the current screen state once blocks are present. It fires
     * again after each new screen start.
     */
    @Composable
    fun FireRenderFinishedEvent(
        screenState: State<InfinityScreenState>,
        onStartStopState: State<OnStartStopScreenState>
    ) {
        val isRender = onStartStopState.value.countStart
        // True when at least one block is not loading. A null block list gives false.
        val isLoading = screenState.value.blocks?.any { !it.isLoading } ?: false
        // Keyed on the start counter and that flag, so the event fires again only when one of them
        // changes and the flag is true. For example, countStart going from 1 to 2 with a loaded
        // block fires it once more.
        LaunchedEffect(isRender, isLoading) {
            if (isLoading) {
                fireEvent(RenderFinishedEvent(screenState.value))
            }
        }
    }
}
