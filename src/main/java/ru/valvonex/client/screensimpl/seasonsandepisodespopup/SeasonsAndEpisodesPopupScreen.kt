/*
 * Renders a popup that lists a title's seasons and episodes. On tablets it is a 512dp card centred
 * over a transparent backdrop that closes the screen when tapped, and on phones it is a modal
 * bottom sheet opened on first composition. ScreenContent collects the screen state and start/stop
 * state from the provider and hands them to Screen, which picks the layout. PopupContent then
 * shows loading stubs, an error block or the real content, checking isLoading before isError.
 * Every tap, season switch and visible-range change leaves the screen only as an event passed to
 * fireEvent, so the popup changes only when new state arrives.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup

import ru.valvonex.client.R

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.event.SeasonsAndEpisodesPopupScreenEvents
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleItems
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsProgressOverlay
import ru.valvonex.dskt.generated.organism.DsSegmentControl
import ru.valvonex.dskt.generated.organism.DsSegmentControlItem
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.organism.DsUpcomingOverlay
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.EpisodeItemScreenState
import ru.valvonex.models.screen.state.SeasonsAndEpisodesScreenState
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.drawColumnGradient
import ru.valvonex.uikit.compose.isLandscape
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.rememberForceConsumingScrollConnection
import ru.valvonex.uikit.compose.ds.BroadPosterBlockInfo
import ru.valvonex.uikit.compose.ds.BroadPosterBlockSettings
import ru.valvonex.uikit.compose.ds.CompletedOverlayData
import ru.valvonex.uikit.compose.ds.DsKitBroadPosterBlock
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitSegmentControl
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.OverlayData
import ru.valvonex.uikit.compose.ds.ProgressOverlayData
import ru.valvonex.uikit.compose.ds.SegmentControlItem
import ru.valvonex.uikit.compose.ds.TextBadgeData
import ru.valvonex.uikit.compose.ds.UpcomingOverlayData
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The presenter is given to the base class by class object. ScreenContent is the overridden
 * composable entry point, and every composable below is reached from it through Screen.
 */
class SeasonsAndEpisodesPopupScreen @Inject constructor() :
    BaseComposeScreen(
        presenterClass = SeasonsAndEpisodesPopupScreenPresenter::class.java) {

    // Each action fires the event its presenter collects.
    private fun closeScreenAction() = fireEvent(SeasonsAndEpisodesPopupScreenEvents.CloseButtonClick)

    /**
     * Wired only to the first button of the error state. The popup stays open, so whatever it
     * shows next comes from new state collected in ScreenContent.
     */
    private fun retryAction() = fireEvent(SeasonsAndEpisodesPopupScreenEvents.RetryButtonClick)

    /**
     * Fired by the first button in the loaded state; its title and subtitle come from
     * state.firstButton.
     */
    private fun homerButtonAction() = fireEvent(SeasonsAndEpisodesPopupScreenEvents.HomerButtonClick)

    /**
     * Fired only by the second button in the loaded state. In the error state the second button
     * closes the screen instead.
     */
    private fun upcomingButtonAction() =
        fireEvent(SeasonsAndEpisodesPopupScreenEvents.SubscribeUpcomingSeriesButtonClick)

    /**
     * index is the position in state.episodes as supplied by itemsIndexed in EpisodesColumn, not
     * an episode number.
     */
    private fun episodeClickAction(index: Int) = fireEvent(SeasonsAndEpisodesPopupScreenEvents.EpisodeClick(index))

    /**
     * The range holds indices into the episode list, as reported by SubscribeToVisibleItems for
     * the shared listState.
     */
    private fun visibleItemsAction(visibleItems: IntRange) =
        fireEvent(SeasonsAndEpisodesPopupScreenEvents.VisibleItems(visibleItems))

    /** The segment position is turned into the season number of that title. */
    private fun seasonSelectAction(state: SeasonsAndEpisodesScreenState, position: Int) =
        fireEvent(SeasonsAndEpisodesPopupScreenEvents.SeasonClick(state.seasonsTitles[position].seasonNum))

    /**
     * Reads screenState.value inside each branch, so a new state recomposes the popup without
     * rebuilding the sheet state or the tablet container.
     */
    @Composable
    fun Screen(
        screenState: State<SeasonsAndEpisodesScreenState>,
        startStopState: State<OnStartStopScreenState>,
    ) {
        if (isTabletMode()) {
            // Read once per composition and used only for the card's bottom padding: 54dp in
            // landscape, 24dp in portrait.
            val isLandscape = isLandscape()
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.fillMaxSize()
            ) {
                // Composed before PopupContent, so it lies underneath the card and fills the whole
                // screen; a tap that reaches it closes the screen.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent, RectangleShape)
                        .clickable { closeScreenAction() }
                )
                PopupContent(
                    state = screenState.value,
                    visibleState = startStopState,
                    modifier = Modifier
                        .width(512.dp)
                        .conditional(
                            predicate = isLandscape,
                            ifTrue = { padding(bottom = 54.dp) },
                            ifFalse = { padding(bottom = 24.dp) }
                        )
                )
            }
        } else {
            // The sheet starts Hidden and is opened only by the Unit-keyed effect further down;
            // stiffness 300 sets how fast the spring open and close animations run.
            val state = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                animationSpec = SpringSpec(stiffness = 300f, visibilityThreshold = 150f)
            )
            val coroutineScope = rememberCoroutineScope()

            // Holds the last settled sheet value seen by the effect below. On the first run both
            // values are Hidden, so the screen is not closed before the sheet has ever opened;
            // only a later move from shown to Hidden closes it.
            val modalState = remember { mutableStateOf(ModalBottomSheetValue.Hidden) }
            // Keyed on currentValue, so it runs once on entry and again every time the sheet
            // settles in a new position, including a swipe down.
            LaunchedEffect(state.currentValue) {
                // Closing the sheet after it was shown closes the screen
                if (state.currentValue == ModalBottomSheetValue.Hidden &&
                    modalState.value != ModalBottomSheetValue.Hidden
                ) {
                    closeScreenAction()
                }
                // Written after the check so that the next run compares against the previous
                // settled value, not the current one.
                modalState.value = state.currentValue
            }

            // The content behind the sheet is empty, and the sheet background is transparent so
            // the popup's own background and 16dp clip are what show inside the 20dp sheet shape.
            ModalBottomSheetLayout(
                sheetState = state,
                sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                sheetBackgroundColor = Color.Transparent,
                sheetContent = {
                    PopupContent(
                        state = screenState.value,
                        visibleState = startStopState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    )
                },
                content = {}
            )

            // Keyed on Unit, so show() is requested once per entry into composition. The
            // suspending call runs in the remembered scope rather than the effect's own.
            LaunchedEffect(Unit) {
                coroutineScope.launch {
                    state.show()
                }
            }
        }
    }

    /**
     * Used by both layouts. On tablets all four corners are rounded by 24dp with 24dp side
     * padding; on phones only the top corners are rounded by 16dp with 16dp side padding.
     */
    @Composable
    fun PopupContent(
        state: SeasonsAndEpisodesScreenState,
        visibleState: State<OnStartStopScreenState>,
        modifier: Modifier
    ) {
        val isTablet = isTabletMode()
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
            modifier = modifier
                .clip(
                    if (isTablet) RoundedCornerShape(24.dp)
                    else RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .background(DsColor.suakin.color, RectangleShape)
                .padding(horizontal = if (isTablet) 24.dp else 16.dp)
                .padding(top = 6.dp, bottom = 24.dp)
        ) {
            // Header row: the title is pinned to the start and the close button to the end.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()
            ) {
                DsKitTextView(
                    text = AnnotatedString(stringResource(R.string.sans_title)),
                    typo = if (isTablet) DsTypo.crephusa else DsTypo.melia,
                    color = DsColor.sofia.color,
                    testTag = baseFormatTestTag("SeasonsAndSeriesTitle"),
                    textAlign = TextAlign.Start
                )
                // The x offset of 18dp on tablets and 10dp on phones moves the close button into
                // the side padding (24dp or 16dp), so its icon sits nearer the card edge than the
                // title does.
                DsKitSimpleControlButton(
                    interactionHandler = describedInteractionHandler(action = ::closeScreenAction),
                    styleIn = DsSimpleControlButton.Style.Gex,
                    icon = SoleaItem(SoleaTypedItem.closeCircle_28, SoleaColors.sofiaAxum),
                    sizeIn = DsSimpleControlButton.Size.Floret,
                    testTag = baseFormatTestTag("CloseButton"),
                    modifier = Modifier.offset(x = if (isTablet) 18.dp else 10.dp)
                )
            }

            when {
                // isLoading is tested first, so a state that is both loading and in error shows
                // stubs. The initial value set in ScreenContent makes the stubs the first frame
                // shown.
                state.isLoading -> PopupStubsContent()
                state.isError -> PopupErrorContent(state)
                else -> PopupVisibleContent(state, visibleState)
            }
        }
    }

    /**
     * Placeholder that copies the loaded layout: three 88x40dp season stubs, a weighted episode
     * stub column, and a 48dp button stub. The button stub is the only one here that sets
     * hasBlinkAnimation.
     */
    @Composable
    fun ColumnScope.PopupStubsContent() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            repeat(3) {
                DsKitStub(
                    testTag = baseFormatTestTag("SeasonsStub"),
                    modifier = Modifier.size(88.dp, 40.dp),
                    roundingMode = DsStub.RoundingMode.Vila
                )
            }
        }
        // weight(1f) needs the ColumnScope receiver and makes the stub list take whatever height
        // the header, season row and button stub leave free.
        EpisodesColumnStubs(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        )
        DsKitStub(
            testTag = baseFormatTestTag("ButtonStub"),
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            roundingMode = DsStub.RoundingMode.Chorq,
            hasBlinkAnimation = true
        )
    }

    /**
     * Five fixed, non-scrollable placeholder rows whose bottom edge fades into the popup
     * background.
     */
    @Composable
    fun EpisodesColumnStubs(modifier: Modifier) {
        val density = LocalDensity.current
        val gradientSize = 16.dp
        val spacing = 16.dp

        // Remembered so the same brush is reused across recompositions. It runs from transparent
        // at the top of the area it is given to the popup background colour at the bottom, hiding
        // the rows as they reach the edge.
        val downGradient = remember {
            object : ShaderBrush() {
                override fun createShader(size: Size): Shader = LinearGradientShader(
                    from = Offset.Zero,
                    to = Offset(0f, size.height),
                    colors = listOf(Color.Transparent, DsColor.suakin.color)
                )
            }
        }

        // userScrollEnabled is false, so the placeholder cannot be dragged while the real list is
        // loading.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(spacing),
            contentPadding = PaddingValues(vertical = spacing),
            userScrollEnabled = false,
            modifier = modifier.drawColumnGradient(
                offsetPx = with(density) { gradientSize.toPx() },
                withUpward = false,
                withDownward = true,
                bottomGradient = downGradient
            ),
            content = {
                repeat(times = 5) {
                    // Keys are the repeat indices 0 to 4, which stay stable across recompositions.
                    item(key = it) {
                        EpisodeStub()
                    }
                }
            }
        )
    }

    /**
     * The poster stub uses the same ThumbEvenAlt.Narrow width and height as the real Episode
     * block, so the rows keep their height when data replaces the stubs.
     */
    @Composable
    fun EpisodeStub() {
        val spacing = 16.dp
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            DsKitStub(
                testTag = baseFormatTestTag("EpisodePosterStub"),
                modifier = Modifier
                    .size(
                        DsBroadPosterBlock.Type.ThumbEvenAlt.Narrow.posterWidth,
                        DsBroadPosterBlock.Type.ThumbEvenAlt.Narrow.posterHeight
                    ),
                roundingMode = DsStub.RoundingMode.Vila
            )
            // Fills the row's height so the 124x16dp and 72x12dp text stubs can be centred
            // vertically beside the poster with an 8dp gap.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxHeight()
            ) {
                DsKitStub(
                    testTag = baseFormatTestTag("EpisodeTitleStub"),
                    modifier = Modifier.size(124.dp, spacing),
                    roundingMode = DsStub.RoundingMode.Ardal
                )
                DsKitStub(
                    testTag = baseFormatTestTag("EpisodeSubtitleStub"),
                    modifier = Modifier.size(72.dp, 12.dp),
                    roundingMode = DsStub.RoundingMode.Ardal
                )
            }
        }
    }

    @Composable
    fun ColumnScope.PopupVisibleContent(
        state: SeasonsAndEpisodesScreenState,
        visibleState: State<OnStartStopScreenState>
    ) {
        val density = LocalDensity.current
        // One list state is shared by the scroll-to-episode effect, SubscribeToVisibleItems and
        // EpisodesColumn, so scrolling, visibility reporting and edge gradients all refer to the
        // same list.
        val listState = rememberLazyListState()
        // Stays false until EpisodesColumn reports that it is visible through onVisibilityChanged;
        // it gates SubscribeToVisibleItems so no visible ranges are sent before then.
        val initialState = remember { mutableStateOf(false) }
        // The remembered value only seeds the state; the assignment below overwrites it on every
        // composition, so the segment control always follows the current screen state.
        val selectedPosition = remember {
            mutableIntStateOf(state.seasonPosition)
        }

        // Finds the seasonsTitles entry whose seasonNum equals state.seasonPosition. For example,
        // seasonNums [1, 2, 3] with seasonPosition 2 give index 1. When nothing matches,
        // indexOfFirst returns -1 and the first segment, index 0, is selected.
        selectedPosition.intValue =
            state.seasonsTitles.indexOfFirst { it.seasonNum == state.seasonPosition }.takeIf { it >= 0 }
                ?: 0

        val seasonPosition = state.seasonPosition
        val currentEpisode = state.currentEpisode
        // Keyed on both values, so switching season or receiving a new current episode scrolls
        // again, while a null currentEpisode leaves the list where it is. The negative offset
        // places the episode 16dp below the list top, for example -32px at density 2, which leaves
        // the previous row's edge in view.
        LaunchedEffect(seasonPosition, currentEpisode) {
            currentEpisode?.let { episode ->
                listState.scrollToItem(episode, -with(density) { 16.dp.roundToPx() })
            }
        }

        // Reports index ranges of visible episodes at row position 0, driven by the shared
        // listState and the screen's start/stop state, and only while isVisible is true.
        SubscribeToVisibleItems(
            isVisible = initialState.value,
            lazyListState = listState,
            rowPos = 0,
            startState = visibleState,
            onItemsVisible = { visibleItems -> visibleItemsAction(visibleItems) }
        )

        // Item indices are list indices, so onClick reports a position in seasonsTitles, not a
        // season number. seasonSelectAction receives the state so the position can be matched
        // against it.
        DsKitSegmentControl(
            size = DsSegmentControl.Size.Bytrat,
            style = DsSegmentControl.Style.Kozmo,
            items = ImmutableArray(
                state.seasonsTitles.mapIndexed { index, season ->
                    SegmentControlItem(
                        index = index,
                        captionText = season.title,
                        roundingMode = DsSegmentControlItem.RoundingMode.Both
                    )
                }.toTypedArray()
            ),
            testTag = baseFormatTestTag("SeasonsSegmentControl"),
            modifier = Modifier.fillMaxWidth(),
            onClick = { position -> seasonSelectAction(state, position) },
            selectedItem = selectedPosition
        )

        // weight(1F) gives the episode list the height left between the segment control and the
        // buttons, so long seasons scroll inside the popup instead of pushing the buttons off it.
        EpisodesColumn(
            state = state,
            modifier = Modifier
                .weight(1F)
                .fillMaxWidth()
                .onVisibilityChanged(onVisibilityChanged = { isVisible -> initialState.value = isVisible }),
            listState = listState,
        )

        // Each button is drawn only when its state is non-null, so the column may be empty.
        SeasonButtons(
            homerButton = state.firstButton,
            buttonUpcoming = state.secondButton,
            modifier = Modifier.fillMaxWidth()
        )
    }

    /**
     * Error layout: the info block takes the weighted space and the buttons sit below it. Only the
     * button titles come from state; the actions are fixed here to retry for the first button and
     * close for the second.
     */
    @Composable
    fun ColumnScope.PopupErrorContent(
        state: SeasonsAndEpisodesScreenState
    ) {
        val isTablet = isTabletMode()
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Tablets use the Ghost size with Twin alignment, phones use Limbo with Mad; the title
            // and text are the error strings from state.
            DsKitInfoBlock(
                testTag = baseFormatTestTag("ErrorInfoBlock"),
                iconContainerStyle = DsIconContainer.Style.Ardel,
                title = state.errorTitle,
                text = state.errorSubtitle,
                size = if (isTablet) DsInfoBlock.Size.Ghost else DsInfoBlock.Size.Limbo,
                align = if (isTablet) DsInfoBlock.Align.Twin else DsInfoBlock.Align.Mad,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(bottom = 16.dp)
            )
        }
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.fillMaxWidth()
        ) {
            // firstButton is reused only for its title. Its click fires RetryButtonClick, not
            // HomerButtonClick as it does in the loaded state.
            state.firstButton?.let { homerButton ->
                DsKitButton(
                    onClick = { retryAction() },
                    testTag = baseFormatTestTag("RetryButton"),
                    content = AnnotatedString(homerButton.title),
                    style = DsButton.Style.Kioshi,
                    size = DsButton.Size.Sybre,
                    textAlign = DsButton.TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // secondButton is reused only for its title; in this state it closes the screen rather
            // than firing the upcoming subscription event.
            state.secondButton?.let { upcomingButton ->
                DsKitButton(
                    onClick = { closeScreenAction() },
                    testTag = baseFormatTestTag("CloseButton"),
                    content = AnnotatedString(upcomingButton.title),
                    style = DsButton.Style.Makoto,
                    size = DsButton.Size.Sybre,
                    textAlign = DsButton.TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    /**
     * Scrollable episode list whose top and bottom fades appear only at an edge that has more
     * content beyond it.
     */
    @Composable
    fun EpisodesColumn(
        state: SeasonsAndEpisodesScreenState,
        modifier: Modifier,
        listState: LazyListState,
    ) {
        val density = LocalDensity.current
        // Top fade, running from the popup background colour at the top to transparent, so rows
        // scrolled past the top fade out; it mirrors the bottom fade below.
        val upGradient = remember {
            object : ShaderBrush() {
                override fun createShader(size: Size): Shader = LinearGradientShader(
                    from = Offset.Zero,
                    to = Offset(0f, size.height),
                    colors = listOf(DsColor.suakin.color, Color.Transparent)
                )
            }
        }
        val downGradient = remember {
            object : ShaderBrush() {
                override fun createShader(size: Size): Shader = LinearGradientShader(
                    from = Offset.Zero,
                    to = Offset(0f, size.height),
                    colors = listOf(Color.Transparent, DsColor.suakin.color)
                )
            }
        }
        val gradientSize = 16.dp
        val spacing = 16.dp
        // canScrollForward and canScrollBackward are read during composition, so the list
        // recomposes when the list reaches or leaves an end, switching the fades and user
        // scrolling on or off.
        val isForwardScroll = listState.canScrollForward
        val isBackwardScroll = listState.canScrollBackward
        // When all episodes fit and neither direction can scroll, user scrolling is turned off, so
        // a drag on the list does nothing to the list.
        val isScrollableModifier = isForwardScroll || isBackwardScroll
        val nestedScrollConnection = rememberForceConsumingScrollConnection()

        // The fade height is 16dp converted to pixels, for example 48px at density 3. Each fade is
        // drawn only while the list can still scroll in its direction.
        LazyColumn(
            state = listState,
            verticalArrangement = Arrangement.spacedBy(spacing),
            contentPadding = PaddingValues(vertical = spacing),
            userScrollEnabled = isScrollableModifier,
            modifier = modifier
                .nestedScroll(nestedScrollConnection)
                .drawColumnGradient(
                    offsetPx = with(density) { gradientSize.toPx() },
                    withUpward = listState.canScrollBackward,
                    withDownward = listState.canScrollForward,
                    topGradient = upGradient,
                    bottomGradient = downGradient
                ),
            content = {
                itemsIndexed(state.episodes) { index, episode ->
                    Episode(episode, index, Modifier.fillMaxWidth())
                }
            }
        )
    }

    /**
     * Maps one episode state onto a broad poster block. isNowWatching selects the Rim variant,
     * adds a play icon and marks the block as selected for accessibility; isLocked puts a lock
     * icon beside the title.
     */
    @Composable
    fun Episode(
        state: EpisodeItemScreenState,
        index: Int,
        modifier: Modifier,
    ) {
        // The same Narrow type sets the poster size that EpisodeStub copies.
        val type = DsBroadPosterBlock.Type.ThumbEvenAlt.Narrow

        // The overlay becomes a one-element array or null, and the text badge becomes Dor/Klemud
        // badge data only when textBadge is non-null.
        DsKitBroadPosterBlock(
            settings = BroadPosterBlockSettings(
                type = type,
                variant = if (state.isNowWatching) DsBroadPosterBlock.Variant.Rim else DsBroadPosterBlock.Variant.Tor,
                0.dp,
                posterExtrasMode = DsPoster.ExtrasMode.Urdo.Narrow,
            ),
            info = BroadPosterBlockInfo(
                posterUrl = state.url,
                title = state.title,
                posterOverlayData = state.overlay.overlayData()?.let { ImmutableArray(arrayOf<OverlayData>(it)) },
                extra = state.subtitle,
                posterTextBadgeData = state.textBadge?.let { badgeTitle ->
                    TextBadgeData(
                        text = badgeTitle,
                        style = DsTextBadge.Style.Dor,
                        size = DsTextBadge.Size.Klemud
                    )
                },
                icon = if (state.isNowWatching) SoleaItem(SoleaTypedItem.player_play_16) else null,
                titleIcon = if (state.isLocked) SoleaItem(SoleaTypedItem.lock_12) else null,
            ),
            testTag = baseFormatTestTag("EpisodeBroadPosterBlock"),
            interactionHandler = describedInteractionHandler(action = { episodeClickAction(index) }),
            modifier = modifier
                .conditional(
                    predicate = state.isNowWatching,
                    ifTrue = { semantics { selected = true } }
                )
        )
    }

    /**
     * Covers every overlay kind. Completed and Upcoming pass on the title, Progress passes on the
     * progress value, and None returns null so that Episode shows no poster overlay.
     */
    private fun EpisodeItemScreenState.Overlay.overlayData(): OverlayData? {
        return when (this) {
            is EpisodeItemScreenState.Overlay.Completed -> CompletedOverlayData(caption = this.title)
            is EpisodeItemScreenState.Overlay.Progress -> ProgressOverlayData(
                style = DsProgressOverlay.Style.Brank,
                progressValue = this.progress
            )

            is EpisodeItemScreenState.Overlay.Upcoming -> UpcomingOverlayData(
                size = DsUpcomingOverlay.Size.Ormu,
                primaryText = this.title
            )

            EpisodeItemScreenState.Overlay.None -> null
        }
    }

    /**
     * Both flows are collected with initial values so the first frame can render before the
     * presenter emits: a fresh state with isLoading set, and OnStartStopScreenState(0, 0).
     */
    @Composable
    override fun ScreenContent(provider: BaseComposeScreen.FlowProvider) {
        val screenState = provider.ofType(SeasonsAndEpisodesScreenState::class.java).collectAsState(
            SeasonsAndEpisodesScreenState().apply {
                isLoading = true
            }
        )

        val startStopState = provider.ofType(OnStartStopScreenState::class.java).collectAsState(
            OnStartStopScreenState(0, 0)
        )

        Screen(
            screenState = screenState,
            startStopState = startStopState
        )
    }

    /**
     * Buttons under the loaded episode list, each shown only when its state is non-null.
     */
    @Composable
    fun SeasonButtons(
        homerButton: ButtonItemState?,
        buttonUpcoming: ButtonItemState?,
        modifier: Modifier
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            // Title and subtitle both go through buildTitle with the same discountPrice highlight.
            // For the subtitle only .text is passed on, so the highlight span is dropped there,
            // and a null or empty subtitle gives no secondary text.
            homerButton?.let { buttonMaster ->
                DsKitButton(
                    onClick = { homerButtonAction() },
                    testTag = baseFormatTestTag("HomerButton"),
                    content = buildTitle(
                        text = buttonMaster.title,
                        highlight = buttonMaster.discountPrice
                    ),
                    secondaryText = buildTitle(
                        text = buttonMaster.subtitle,
                        highlight = buttonMaster.discountPrice
                    )?.text,
                    size = DsButton.Size.Merce,
                    style = DsButton.Style.Kioshi,
                    textAlign = DsButton.TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // An icon value of 0 is treated as no icon: takeIf turns it into null, so no leading
            // item is set. Any other value goes to SoleaItem.iconOf with the colour name sofia.
            buttonUpcoming?.let { upcomingButton ->
                DsKitButton(
                    onClick = { upcomingButtonAction() },
                    testTag = baseFormatTestTag("SubscribeUpcomingButton"),
                    content = AnnotatedString(upcomingButton.title),
                    style = DsButton.Style.Dafu,
                    size = DsButton.Size.Kabal,
                    textAlign = DsButton.TextAlign.Center,
                    iconMode = DsButton.IconMode.WithIcon,
                    leadingItem = upcomingButton.icon.takeIf { it != 0 }
                        ?.let { SoleaItem.iconOf(it, "sofia") },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    /**
     * Holds buildTitle in a companion object so that it can be called without a screen instance.
     */
    companion object {
        /**
         * Builds the text and dims the first occurrence of highlight to 60% alpha of the sofia
         * colour. For example, text "Buy for 199" with highlight "199" gives index 8 and styles
         * characters 8 to 11. If highlight is absent from the text, the text is returned plain. If
         * the text is null or empty, the result is null.
         */
        fun buildTitle(text: String?, highlight: String?) =
            AnnotatedString.Builder().apply {
                text?.let { append(it) }

                highlight?.let {
                    // A null text gives -1 here, so no style is added, and the empty result is
                    // then turned into null by takeIf.
                    val index = text?.indexOf(it) ?: -1
                    if (index >= 0) {
                        addStyle(
                            style = SpanStyle(
                                color = DsColor.sofia.color.alpha(0.6F)
                            ),
                            start = index,
                            end = index + it.length
                        )
                    }
                }
            }.toAnnotatedString().takeIf { it.text.isNotEmpty() }
    }
}
