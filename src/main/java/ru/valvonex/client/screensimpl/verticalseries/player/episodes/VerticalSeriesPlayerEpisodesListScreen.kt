/*
 * Shows a season-by-season picker of a series' episodes in a modal, driven by a state flow from
 * the presenter. Content shows an error body with a reload button when the state reports an error,
 * and draws nothing until the tab list arrives. After that it lays out season tabs above a
 * horizontal pager, where each page is a snapping row of episode posters. The tabs and the pager
 * share one PagerState: a tab click animates the pager, and the pager's target page re-seeds the
 * selected tab. Tab clicks, episode clicks and visible ranges leave the screen as events, through
 * LocalScreen's event or fireEvent.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.episodes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screens.modal.ModalScreen
import ru.valvonex.client.screensimpl.R
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightDetailBlock
import ru.valvonex.dskt.generated.organism.DsProgressOverlay
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.dskt.generated.organism.DsUpcomingOverlay
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogic
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.drawRowGradient
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.springIfSupported
import ru.valvonex.uikit.compose.ds.CompletedOverlayData
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightDetailBlock
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTabs
import ru.valvonex.uikit.compose.ds.OverlayData
import ru.valvonex.uikit.compose.ds.ProgressOverlayData
import ru.valvonex.uikit.compose.ds.TabsItemData
import ru.valvonex.uikit.compose.ds.UpcomingOverlayData
import ru.valvonex.uikit.utils.SoleaItem

class VerticalSeriesPlayerEpisodesListScreen : ModalScreen<VerticalSeriesPlayerEpisodesListScreenState>(
    VerticalSeriesPlayerEpisodesListScreenPresenter::class.java
) {

    @Composable
    override fun getScreenState(provider: BaseComposeScreen.FlowProvider): State<VerticalSeriesPlayerEpisodesListScreenState> {
        // collectAsState needs an initial value, so the state constructed here is what Content
        // reads until the provider's flow emits its first state of this type.
        return provider.ofType(VerticalSeriesPlayerEpisodesListScreenState::class.java)
            .collectAsState(VerticalSeriesPlayerEpisodesListScreenState(""))
    }

    /**
     * Wide mode gets 32dp of top padding and narrow mode 24dp, chosen through conditional.
     */
    fun setHeaderPaddings(modifier: Modifier, isWideMode: Boolean): Modifier {
        return modifier.conditional(
            predicate = isWideMode,
            ifTrue = { padding(top = 32.dp) },
            ifFalse = { padding(top = 24.dp) }
        )
    }

    /**
     * Only the top is padded, by headerHeight, so the content starts below the header.
     */
    fun setAdditionalWideScreenContentPaddings(modifier: Modifier): Modifier {
        return modifier.padding(top = headerHeight)
    }

    /**
     * The bottom padding follows the same wide/narrow split as ErrorBody's, 24dp or 16dp, and the
     * other three sides are zero.
     */
    fun setBodyPaddings(modifier: Modifier, isWideMode: Boolean): Modifier {
        return modifier then Modifier.recomposeTrafficLight()
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = if (isWideMode) 24.dp else 16.dp)
    }

    /**
     * A new SoleaItem is built on every read of this property.
     */
    val closeIcon: SoleaItem
        get() = SoleaItem(
            icon = SoleaTypedItem.closeCircle_28,
            color = SoleaColors.whiteBana
        )

    @Composable
    override fun ColumnScope.Content(
        state: State<VerticalSeriesPlayerEpisodesListScreenState>,
        isWide: Boolean,
        isCloseButtonVisible: MutableState<Boolean>
    ) {
        // A failed request shows the error body with its reload button.
        if (state.value.isError) {
            ErrorBody(isWide)
            return
        }
        // A null tab list means no content yet, so nothing is drawn and no pager state is created.
        val tabWithEpisodes = state.value.tabsWithEpisodes ?: return
        // The first tab flagged as selected gives the start page through its seasonIndex. A
        // negative index, or no flagged tab, falls back to page 0. For example, a selected tab
        // with seasonIndex 2 opens on page 2, and one with seasonIndex -1 opens on page 0. Pages
        // are later matched by seasonIndex, so this value is a page number, not an array position.
        val defaultTabIndex = tabWithEpisodes.array.firstOrNull { it.isSelected }?.let {
            it.seasonIndex.takeIf { it >= 0 }
        } ?: 0
        // The page count lambda is remembered per tab list, so a new list yields a new lambda. It
        // counts every tab, including those with empty titles that SeasonTabs leaves out.
        val getCurrentPage = remember(tabWithEpisodes) {
            { tabWithEpisodes.array.size }
        }
        // initialPage only takes effect when the pager state is first remembered; later changes to
        // the selected tab do not move an existing pager.
        val pagerState =
            rememberPagerState(initialPage = defaultTabIndex, pageCount = getCurrentPage)
        // Screens 880dp wide or wider turn on the edge gradients in the episode rows.
        val isSideBySideLayout = screenWidthDp() >= 880.dp
        Column(
            modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Passing the same pagerState to the tabs and the pager is what keeps the selected tab
            // and the visible season in step.
            SeasonTabs(
                tabWithEpisodes,
                pagerState,
                Modifier.recomposeTrafficLight().padding(horizontal = start_end_paddings)
            )
            EpisodesPager(tabWithEpisodes, pagerState, isSideBySideLayout)
        }
    }

    @Composable
    fun SeasonTabs(
        episodeTabsState: ImmutableArray<EpisodesTabState>,
        state: PagerState,
        modifier: Modifier
    ) {
        // Tabs with an empty title are dropped, and each kept tab uses its seasonIndex as its
        // index.
        val tabs = episodeTabsState.array.filter { it.tabTitle.isNotEmpty() }.map {
            TabsItemData(index = it.seasonIndex, captionText = it.tabTitle)
        }.toTypedArray()
        // LocalScreen.current serves both for formatting test tags and for sending events from the
        // tabs.
        val testTag = LocalScreen.current
        val scope = rememberCoroutineScope()
        // This is seeded from the page the pager is heading to and re-seeded whenever that page
        // changes, so a swipe also moves the selected tab, and a tab click does not pass through
        // the tabs of the pages scrolled over.
        val selectedTabs = remember(state.targetPage) {
            mutableIntStateOf(state.targetPage)
        }
        // When no tab has a title, a 32dp strip filled with DsColor.varna is drawn in place of the
        // tab bar.
        if (tabs.isEmpty()) {
            Spacer(
                modifier = Modifier.recomposeTrafficLight()
                    .height(32.dp)
                    .fillMaxWidth()
                    .background(
                        color = DsColor.varna.color,
                        shape = RectangleShape
                    )
            )
        } else {
            DsKitTabs(
                modifier = modifier
                    .fillMaxWidth()
                    .testTag(testTag.format("VerticalSeriesTabLayout")),
                style = DsTabs.Style.Fir,
                variation = DsTabs.Variation.Ziltod,
                selectedIndex = selectedTabs,
                items = tabs,
                testTag = testTag.format("VerticalSeriesSeasonTabs"),
                onClick = remember(testTag, episodeTabsState, scope, state) {
                    { index ->
                        testTag.event(
                            VerticalSeriesPlayerEpisodesListScreenEvents.SeasonTabClickEvent(
                                episodeTabsState.array[index].seasonId
                            )
                        )
                        // The click event is sent first, and then the pager scroll is animated in
                        // the composition's coroutine scope. That animation is cancelled if this
                        // composable leaves the composition. The same index is used both as a
                        // position in episodeTabsState.array and as the target page.
                        scope.launch { state.animateScrollToPage(index) }
                    }
                },
            )
        }
    }

    /**
     * Each pager page finds its season by matching seasonIndex to the page number, not by array
     * position. A page with no matching tab, or a tab with no episodes, renders empty. The list
     * state is remembered before that check and starts at the current episode's episodeIndex, or 0
     * when no episode is current. seasonId and tabName are remembered without keys, so a page
     * keeps its first values while it stays composed.
     */
    @OptIn(ExperimentalSnapperApi::class)
    @Composable
    fun EpisodesPager(
        episodeTabsState: ImmutableArray<EpisodesTabState>,
        state: PagerState,
        isExtraWide: Boolean,
        modifier: Modifier = Modifier.recomposeTrafficLight()
    ) {
        // Flings snap each item's start to the list's start scroll offset and keep Snapper's
        // target index unchanged. Edge gradients 48dp wide appear only in the extra-wide layout,
        // and only on a side the row can still scroll toward.
        HorizontalPager(
            state = state,
            modifier = modifier
                .fillMaxWidth()
                .testTag(LocalScreen.current.format("EpisodesPager")),
            pageContent = { currentPage ->
                val tabState = episodeTabsState.array.firstOrNull { it.seasonIndex == currentPage }
                val episodesState = tabState?.episodes?.array
                val episodeIndex = episodesState?.firstOrNull { it.isCurrent }?.episodeIndex ?: 0
                val listState = rememberLazyListState(initialFirstVisibleItemIndex = episodeIndex)
                if (tabState == null || episodesState == null) return@HorizontalPager
                val seasonId = remember { tabState.seasonId }
                val tabName = remember { tabState.tabTitle }
                // The visible range of this season's episodes goes to the presenter, which sends the
                // block impression.
                listState.ApplyItemsVisibleChangedLogic(eventDelegate = remember(this@VerticalSeriesPlayerEpisodesListScreen) {
                    { from: Int, to: Int ->
                        fireEvent(VerticalSeriesPlayerEpisodesListScreenEvents.BlockVisibleEvent(from, to, seasonId, tabName))
                    }
                })
                val snapperFlingBehavior = rememberSnapperFlingBehavior(
                    lazyListState = listState,
                    snapOffsetForItem = remember { { layoutInfo, _ -> layoutInfo.startScrollOffset } },
                    endContentPadding = 0.dp,
                    decayAnimationSpec = exponentialDecay(),
                    springAnimationSpec = springIfSupported(),
                    snapIndex = remember { { _, _, targetIndex -> targetIndex } }
                )
                LazyRow(
                    modifier = Modifier.recomposeTrafficLight().fillMaxWidth().drawRowGradient(
                        offsetPx = with(LocalDensity.current) { 48.dp.toPx() },
                        withBackward = isExtraWide && listState.canScrollBackward,
                        withForward = isExtraWide && listState.canScrollForward,
                    ),
                    state = listState,
                    flingBehavior = snapperFlingBehavior,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = remember<LazyListScope.() -> Unit>(episodesState, this@VerticalSeriesPlayerEpisodesListScreen) {
                        {
                            // The item content is remembered per episode list, and every item is
                            // item_episode_width wide. For 5 episodes, index 0 gets 24dp at the
                            // start and index 4 gets 24dp at the end. A single episode gets both,
                            // because it is the first and the last item at once.
                            itemsIndexed(episodesState) { index, episode ->
                                // Outer padding only on the first and the last episode
                                Episode(
                                    seasonId,
                                    tabName,
                                    index,
                                    episode,
                                    Modifier.recomposeTrafficLight()
                                        .padding(
                                            start = if (index == 0) start_end_paddings else 0.dp,
                                            end = if (index == episodesState.size - 1) start_end_paddings else 0.dp
                                        )
                                        .width(item_episode_width)
                                )
                            }
                        }
                    }
                )
            }
        )
    }

    /**
     * Renders one episode as an upright poster block whose overlays, outline, enabled flag and
     * title bulb are all derived from EpisodeState.
     */
    @Composable
    fun Episode(
        seasonId: Int,
        tabTitle: String,
        index: Int,
        state: EpisodeState,
        modifier: Modifier
    ) {
        // The screen from LocalScreen is captured once here and used for this poster's test tag
        // and click event.
        val testTag = LocalScreen.current
        val resources = LocalContext.current.resources
        // A locked or disabled episode is never shown as selected, and the bulb marking new
        // episodes is hidden when the episode is disabled.
        DsKitPosterUprightDetailBlock(
            modifier = modifier,
            type = DsPosterUprightDetailBlock.Type.SeriesAlt,
            status = DsPosterUprightDetailBlock.Status.Default,
            extrasMode = DsPoster.ExtrasMode.Vushyk.Narrow,
            posterImageUrl = state.thumbUrl,
            titleText = state.title,
            metaData = remember(state.episodeId, state.percentsWatched, state.upcomingText, state.isFinished) {
                // The overlays are rebuilt when episodeId, percentsWatched, upcomingText or
                // isFinished changes.
                ImmutableArray(buildList<OverlayData> {
                    // The upcoming overlay is added first whenever upcomingText has non-blank
                    // content, and it can sit alongside a completed or progress overlay.
                    if (state.upcomingText.isNotBlank()) {
                        add(
                            element = UpcomingOverlayData(
                                size = DsUpcomingOverlay.Size.Ormu,
                                primaryText = state.upcomingText
                            )
                        )
                    }
                    // A finished episode shows only the completed overlay, with its text read from
                    // resources, and no progress bar. A progress bar needs percentsWatched between
                    // 1 and 100. For example, 45 shows a 45 bar, while 0 or 101 shows no progress
                    // overlay at all. A finished episode at 60 shows only the completed overlay.
                    if (state.isFinished) {
                        add(element = CompletedOverlayData(resources.getString(2131955581)))
                    } else if (state.percentsWatched in 1..100) {
                        add(
                            element = ProgressOverlayData(
                                style = DsProgressOverlay.Style.Brank,
                                progressValue = state.percentsWatched
                            )
                        )
                    }
                }.toTypedArray())
            },
            // The current episode is outlined, a locked or disabled one takes no clicks, and a new
            // one carries the title bulb, as the live stream's episodes block marks new series.
            setFocusedState = state.isCurrent && !state.isLocked && !state.isDisabled,
            enabled = !(state.isLocked || state.isDisabled),
            haveTitleBulb = state.isNew && !state.isDisabled,
            aTestTag = testTag.format("VerticalEpisode_${state.episodeId}"),
            onClicked = remember(testTag, seasonId, state, tabTitle, index) {
                {
                    // itemIndex is the episode's position in this season's row, which can differ
                    // from its episodeIndex.
                    testTag.event(
                        VerticalSeriesPlayerEpisodesListScreenEvents.EpisodeClickEvent(
                            seasonId = seasonId,
                            episodeId = state.episodeId,
                            tabTitle = tabTitle,
                            itemIndex = index
                        )
                    )
                }
            }
        )
    }

    /**
     * Shown by Content while the state reports an error. The info block and the button both switch
     * size, and the info block also switches alignment, with wide mode.
     */
    @Composable
    fun ErrorBody(isWideMode: Boolean) {
        Column(
            modifier = Modifier.recomposeTrafficLight().padding(
                start = start_end_paddings,
                end = start_end_paddings,
                bottom = if (isWideMode) 24.dp else 16.dp
            ),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            DsKitInfoBlock(
                modifier = Modifier.recomposeTrafficLight()
                    .fillMaxWidth(),
                title = stringResource(R.string.vertical_series_player_episodes_list_error_body_title),
                text = stringResource(2131955544),
                iconContainerStyle = DsIconContainer.Style.Ardel,
                size = if (isWideMode) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
                align = if (isWideMode) DsInfoBlock.Align.Mad else DsInfoBlock.Align.Twin,
                testTag = LocalScreen.current.format("ErrorInfoBlock")
            )
            // Reload casts the base presenter to this screen's presenter type and calls
            // loadEpisodesData directly, without going through an event. The lambda is remembered
            // per screen instance.
            DsKitButton(
                modifier = Modifier.recomposeTrafficLight().fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                onClick = remember(this@VerticalSeriesPlayerEpisodesListScreen) { { (presenter as VerticalSeriesPlayerEpisodesListScreenPresenter).loadEpisodesData() } },
                text = AnnotatedString(stringResource(2131955543)),
                size = if (isWideMode) DsButton.Size.Pest else DsButton.Size.Sybre,
                style = DsButton.Style.Kioshi,
                textAlign = DsButton.TextAlign.Center,
                testTag = LocalScreen.current.format("ReloadButton"),
            )
        }
    }

    /**
     * Draws a loading skeleton: an episode-width 24dp bar, a full-width 32dp bar the same height
     * as the empty-tabs strip, and a row of 66dp episode stubs.
     */
    @Composable
    fun StubContent() {
        val commonTestTag = null
        Column(
            modifier = Modifier.recomposeTrafficLight()
                .wrapContentHeight()
                .padding(horizontal = start_end_paddings)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            DsKitStub(
                testTag = getTestTag(commonTestTag),
                modifier = Modifier.recomposeTrafficLight()
                    .width(item_episode_width)
                    .height(24.dp),
                style = DsStub.Style.Rodi,
                roundingMode = DsStub.RoundingMode.Vila
            )
            DsKitStub(
                testTag = getTestTag(commonTestTag),
                modifier = Modifier.recomposeTrafficLight()
                    .fillMaxWidth()
                    .height(32.dp),
                style = DsStub.Style.Rodi,
                roundingMode = DsStub.RoundingMode.Vila
            )
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The row always shows exactly three stubs, each as wide as a real episode poster.
                repeat(3) {
                    DsKitStub(
                        testTag = getTestTag(commonTestTag),
                        modifier = Modifier.recomposeTrafficLight()
                            .width(item_episode_width)
                            .height(66.dp),
                        style = DsStub.Style.Rodi,
                        roundingMode = DsStub.RoundingMode.Vila
                    )
                }
            }
        }
    }
}

/**
 * The shared horizontal inset is used by the tab bar, the first and last episode in each row, the
 * error body and the skeleton.
 */
val start_end_paddings = 24.dp
/**
 * Fixed width for every episode poster and for the episode-sized skeleton stubs.
 */
val item_episode_width = 110.dp
