/*
 * Builds the seasons-and-episodes block of a content card as one lazy-list item, fading between a
 * loading stub and the loaded content. When loaded, season tabs sit above a horizontal pager that
 * shares one PagerState with them. A tab click sends ViewPagerChangeEvent and animates the pager
 * to that page, since the pager ignores swipes. Only the current season's page lays out episode
 * cards, in rows sized to the grid, and a card click sends EpisodeClickEvent with the episode's
 * position. Card width is one grid span, or two on wide screens, in both real and stub cards.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ViewPagerChangeEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightDetailBlock
import ru.valvonex.dskt.generated.organism.DsProgressOverlay
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.ds.DsKitBlankPosterUprightDetailBlock
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightDetailBlock
import ru.valvonex.uikit.compose.ds.DsKitTabs
import ru.valvonex.uikit.compose.ds.ExtraMetaData
import ru.valvonex.uikit.compose.ds.OverlayData
import ru.valvonex.uikit.compose.ds.ProgressOverlayData
import ru.valvonex.uikit.compose.ds.TabsItemData
import ru.valvonex.uikit.compose.ds.TextBadgeData

/**
 * Renders one episode card. The width is one grid span, or two when isWideScreen() is true. Its
 * test tag is the same one the blank stub card uses. Each derived value is remembered against only
 * the item fields it reads, so it is rebuilt only when those fields change.
 */
@Composable
fun Episode(
    item: EpisodesBlockItemState,
    index: Int,
    gridConfig: GridConfig,
    modifier: Modifier = Modifier
) {
    val screen = LocalScreen.current
    DsKitPosterUprightDetailBlock(
        type = DsPosterUprightDetailBlock.Type.SeriesAlt,
        status = DsPosterUprightDetailBlock.Status.Default,
        aTestTag = screen.format("SeasonsBlockSeriesItem"),
        modifier = modifier.width(gridConfig.spanWidthDp(if (isWideScreen()) 2 else 1)),
        posterImageUrl = item.imageUrl ?: "",
        extrasMode = DsPoster.ExtrasMode.Vushyk,
        titleText = item.title ?: "",
        metaData = remember(item.id, item.progress) {
            // The overlay is kept only for progress 1 to 100. Progress 0 or 101 gives null and no
            // overlay; 50 gives a half-filled overlay.
            val progressOverlay = ProgressOverlayData(
                style = DsProgressOverlay.Style.Brank,
                progressValue = item.progress,
            ).takeIf { item.progress in 1..100 }
            // listOfNotNull drops a null overlay, so the array holds either no entry or exactly
            // one.
            ImmutableArray(listOfNotNull<OverlayData>(progressOverlay).toTypedArray())
        },
        extraArr = remember(item.subtitle) {
            // The list always holds exactly one extra entry, because a missing subtitle still
            // yields an empty-text ExtraMetaData rather than null.
            ImmutableArray(
                listOfNotNull(
                    ExtraMetaData(item.subtitle ?: "")
                ).toTypedArray()
            )
        },
        haveTitleBulb = item.isNewSeriesBulbVisible,
        topLeftText = remember(item.textBadge) {
            // When the item has no badge, the text is null. The style is Dor whenever valueOf
            // returns null for the given name.
            val textBadge = item.textBadge
            TextBadgeData(
                text = textBadge?.text,
                style = DsTextBadge.Style.valueOf(textBadge?.styleName ?: "")
                    ?: DsTextBadge.Style.Dor,
            )
        },
        // The presenter takes episode clicks as EpisodeClickEvent by position.
        onClicked = { screen.event(EpisodeClickEvent(index)) },
    )
}

/**
 * Blank placeholder card for the loading state. Its width follows the same one-or-two-span rule as
 * Episode and is passed as itemWidth rather than through the modifier.
 */
@Composable
fun EpisodeStub(
    gridConfig: GridConfig, modifier: Modifier = Modifier
) {
    val screen = LocalScreen.current

    DsKitBlankPosterUprightDetailBlock(
        itemWidth = gridConfig.spanWidthDp(if (isWideScreen()) 2 else 1),
        testTag = screen.format("SeasonsBlockSeriesItem"),
        modifier = modifier,
        stubHasBlinkAnimation = false
    )
}

/**
 * One page per season. Swiping is disabled, so the page changes only through pagerState, which is
 * set from initialPage or from SeasonTabs' animateScrollToPage.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun EpisodesPager(
    state: State<EpisodesBlockState>,
    pagerState: PagerState,
    horizontalPadding: Dp,
    expandedStates: SnapshotStateMap<Int, Boolean>,
    isLeading: Boolean = false,
    modifier: Modifier = Modifier
) {
    val gridConfig = GridConfig.LocalEven.current
    // Top gap between the tabs and the cards, larger on wide screens.
    val pagerPadding = if (isWideScreen()) 18.dp else 14.dp
    HorizontalPager(
        modifier = modifier
            .padding(top = pagerPadding)
            .testTag(LocalScreen.current.format("EpisodesPager")),
        state = pagerState,
        userScrollEnabled = false
    ) { page ->
        // A page is a season. The presenter fills the episodes of the current season only, so the
        // other pages stay empty until their season is chosen.
        val episodes = state.value.episodes
        // Every other page, and the current page while episodes is null, composes nothing.
        if (page == state.value.currentSeasonIndex && episodes != null) {
            // Rows of as many cards as the grid holds: a card takes two columns on wide screens.
            val spans = (gridConfig.columnsCount / (if (isWideScreen()) 2 else 1)).coerceAtLeast(1)
            // With 10 episodes and 4 per row, this gives groups of 4, 4 and 2.
            val episodesGroups = episodes.toList().chunked(spans)
            FlowRow (
                verticalArrangement = Arrangement.spacedBy(gridConfig.marginBetweenColumnsDp),
                horizontalArrangement = Arrangement.spacedBy(gridConfig.marginBetweenColumnsDp),
                modifier = Modifier.fillMaxWidth()
            ) {
                // Each group becomes its own Row inside the FlowRow. A card's season position is
                // gIndex * spans + index, so with 4 per row the second card of the third row gets
                // 2 * 4 + 1 = 9.
                episodesGroups.forEachIndexed { gIndex, group ->
                    val lightGroupModifier = if (isLeading && gIndex == 0) {
                        Modifier.padding(end = horizontalPadding, start = horizontalPadding)
                    } else {
                        Modifier
                    }
                    Row (
                        horizontalArrangement = Arrangement.spacedBy(gridConfig.marginBetweenColumnsDp),
                        verticalAlignment = Alignment.Top,
                        modifier = lightGroupModifier
                    ) {
                        group.forEachIndexed { index, item ->
                            // The click carries the episode's position in the season.
                            Episode(
                                item,
                                gIndex * spans + index,
                                gridConfig,
                            )
                        }

                        // Pads a short last row with one weighted Spacer per missing slot. The 4,
                        // 4, 2 example gets two spacers in its last row, and full rows get none.
                        repeat(spans - group.size) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Season tab strip driving the shared pager. When there are no titled seasons it shows a 32dp bar
 * instead, and it always ends with a vertical gap.
 */
@Composable
fun SeasonTabs(
    state: State<EpisodesBlockState>,
    horizontalPadding: Dp,
    pagerState: PagerState,
    isLeading: Boolean = false,
    modifier: Modifier = Modifier
) {
    val screen = LocalScreen.current
    val scope = rememberCoroutineScope()
    // Taken from the pager's page only on first composition. After that, this code changes it only
    // through DsKitTabs, which receives the state holder itself.
    val selectedIndex = remember { mutableIntStateOf(pagerState.currentPage) }
    // Seasons with a null or empty title are dropped before indexing, so a tab's index is its
    // position among the kept seasons.
    val seasonItems = state.value.seasons?.filter { !it.title.isNullOrEmpty() }
        ?.mapIndexed { index, season ->
            TabsItemData(
                index = index,
                captionText = season.title.orEmpty()
            )
        }?.toTypedArray()
    // Null or no titled seasons fall through to the colored 32dp placeholder bar.
    if (seasonItems != null && seasonItems.count() > 0) {
        DsKitTabs(
            style = DsTabs.Style.Fir,
            variation = DsTabs.Variation.Ziltod,
            selectedIndex = selectedIndex,
            items = seasonItems,
            testTag = screen.format("TabLayout"),
            modifier = with(modifier) {
                // Leading tabs are padded on both sides here. Otherwise the tabs' list pads its
                // content instead, so the tabs scroll under the edges.
                if (isLeading) {
                    padding(horizontal = horizontalPadding)
                } else  {
                    padding(horizontal = 0.dp)
                }
            }
                .fillMaxWidth(),
            contentPadding = if (isLeading) {
                // Leading tabs already carry the padding on their modifier, so their list gets
                // none.
                0.dp
            } else {
                horizontalPadding
            },
            onClick = { index ->
                // The presenter switches the season (and fills its episodes) on this event.
                screen.event(ViewPagerChangeEvent(pagePos = index))
                scope.launch {
                    // animateScrollToPage suspends, so it runs in the composition's scope after
                    // the event has already been sent.
                    pagerState.animateScrollToPage(index)
                }
            }
        )
    } else {
        Spacer(
            modifier = Modifier
                .height(32.dp)
                .fillMaxWidth()
                .background(DsColor.varna.color, RectangleShape)
        )
    }
    // Gap under the tabs or the placeholder bar: 12dp on wide screens, 8dp otherwise.
    Spacer(modifier = Modifier.height(if (isWideScreen()) 12.dp else 8.dp))
}

/**
 * Loading placeholder: a single padded row of three blank episode cards spaced like real cards.
 */
@Composable
fun SeasonsStub(
    horizontalPadding: Dp,
    modifier: Modifier = Modifier
) {
    val gridConfig = GridConfig.LocalEven.current
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Row (
            horizontalArrangement = Arrangement.spacedBy(gridConfig.marginBetweenColumnsDp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(horizontal = horizontalPadding)
        )
        {
            repeat(3) {
                EpisodeStub(gridConfig, Modifier)
            }
        }
    }
}

/**
 * Блок сезонов/эпизодов: добавляется во время загрузки или при наличии сезонов
 */
@OptIn(ExperimentalAnimationApi::class)
fun LazyListScope.episodesBlock(
    state: State<EpisodesBlockState>,
    horizontalPadding: Dp,
    expandedStates: SnapshotStateMap<Int, Boolean>,
    @SuppressLint("ComposeUnstableCollections") modifier: Modifier
) {
    // When not loading and seasons are null or empty, nothing is added to the list at all.
    if (state.value.isLoading || !state.value.seasons.isNullOrEmpty()) {
        // The item's lazy-list key comes from recomposeKey, so a new key makes the list treat the
        // block as a different item.
        val key = state.value.recomposeKey
        item(key = key) {
            // targetState is true once loading ends. The content fades in over 200 ms after a 60
            // ms delay while the old content fades out over 200 ms at the same time.
            AnimatedContent(
                targetState = !state.value.isLoading,
                transitionSpec = {
                    fadeIn(animationSpec = tween(durationMillis = 200, delayMillis = 60))
                        .togetherWith(fadeOut(animationSpec = tween(durationMillis = 200)))
                },
                modifier = Modifier.animateItem()
            ) { showContent ->
                if (showContent && !state.value.isLoading) {
                    // Starts on the current season. Page count is re-read from state on each call
                    // and is 0 when there are no seasons.
                    val pagerState = rememberPagerState(
                        initialPage = state.value.currentSeasonIndex,
                        pageCount = { state.value.seasons?.size ?: 0 }
                    )
                    // Only the outer Column gets the caller's modifier; the pager receives a plain
                    // Modifier.
                    Column(modifier = modifier) {
                        // Inside run, isNotEmpty() refers to the seasons list. Tabs are composed
                        // whenever seasons is non-null, even when the list is empty.
                        state.value.seasons?.run {
                            // isLeading is left false here, so the tabs put horizontalPadding on
                            // their list's content rather than on their modifier.
                            SeasonTabs(
                                state = state,
                                horizontalPadding = horizontalPadding,
                                pagerState = pagerState,
                            )
                            if (isNotEmpty()) {
                                EpisodesPager(
                                    state,
                                    pagerState,
                                    horizontalPadding,
                                    expandedStates,
                                    modifier = Modifier
                                )
                            }
                        }
                    }
                } else {
                    // Shown while the state is still loading, including during the fade-out when
                    // loading has just ended.
                    SeasonsStub(horizontalPadding, modifier = modifier)
                }
            }
        }
    }
}
