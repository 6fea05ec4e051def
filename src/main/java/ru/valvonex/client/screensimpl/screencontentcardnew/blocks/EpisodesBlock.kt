/*
 * Renders the episodes section of a content card in Compose. While the block state is loading it
 * crossfades to placeholder stubs; otherwise it shows season tabs, a horizontal pager with one
 * lazy row of episode posters per season, a row of two paid buttons and an optional subscribe
 * button. VisibleSeasonsBlock creates one PagerState and passes it to both SeasonTabs and
 * EpisodesPager. A tab tap scrolls the pager, and the pager's target page moves the tab highlight.
 * The block only reads its state object; clicks and visibility leave as events sent to
 * LocalScreen, and changes to currentSeasonIndex and currentEpisodeIndex are applied through
 * LaunchedEffect scrolls.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.EpisodeItemsVisibleEvent
import androidx.compose.ui.unit.IntSize
import ru.valvonex.client.screensimpl.contentcard.event.click.FirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonFirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonSecondPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SeasonFirstPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SeasonSecondPaidButtonVisibleEvent

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

import kotlinx.coroutines.launch

import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleItems
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonTabClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.STUBS_ANIMATION_EASING
import ru.valvonex.client.screensimpl.screencontentcardnew.common.HomerButtonsRow
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightDetailBlock
import ru.valvonex.dskt.generated.organism.DsProgressOverlay
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.organism.DsUpcomingOverlay
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.models.screen.state.newcontentcard.episodes.NewEpisodesBlockState
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.animateContentSizeIfSupported
import ru.valvonex.uikit.compose.animateScrollToItemIfSupported
import ru.valvonex.uikit.compose.drawRowGradient
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.springIfSupported
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.ds.CompletedOverlayData
import ru.valvonex.uikit.compose.ds.DsKitBlankPosterUprightDetailBlock
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightDetailBlock
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTabs
import ru.valvonex.uikit.compose.ds.ExtraMetaData
import ru.valvonex.uikit.compose.ds.OverlayData
import ru.valvonex.uikit.compose.ds.ProgressOverlayData
import ru.valvonex.uikit.compose.ds.TabsItemData
import ru.valvonex.uikit.compose.ds.TextBadgeData
import ru.valvonex.uikit.compose.ds.UpcomingOverlayData
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Компонент, рисующий блок эпизодов
 * Во время загрузки рисуются заглушки
 * */
@Composable
internal fun EpisodesBlock(
    episodesBlockState: NewEpisodesBlockState,
    contentPadding: PaddingValues,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier,
) {
    // The crossfade switches on isLoading over 200 ms. The outer modifier animates the size change
    // over 150 ms, so the height jump between the short stub layout and the full block is
    // smoothed.
    CrossfadeIfSupported(
        targetState = episodesBlockState.isLoading,
        modifier = modifier.fillMaxWidth().animateContentSizeIfSupported(tweenIfSupported<IntSize>(150, easing = EaseInOut)),
        animationSpec = tweenIfSupported(200, easing = STUBS_ANIMATION_EASING),
    ) { isLoading ->
        Column(
            modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // isLoading is the crossfade's lambda argument, the value whose content is being
            // drawn, so during a transition the old and new branches can both be composed.
            if (isLoading) {
                LoadingEpisodesBlock(contentPadding = contentPadding)
            } else {
                VisibleSeasonsBlock(episodesBlockState, contentPadding, startState)
            }
        }
    }
}

/**
 * Заглушка блока эпизодов
 * */
@Composable
internal fun EpisodeStub(
    itemWidth: Dp,
    modifier: Modifier = Modifier.recomposeTrafficLight()
) {
    // Stubs share the tag prefix of real episode items but carry no "_index" suffix.
    DsKitBlankPosterUprightDetailBlock(
        modifier = modifier,
        itemWidth = itemWidth,
        testTag = LocalScreen.current.format("SeasonsBlockSeriesItem"),
    )
}

/**
 * Loading layout: a 32 dp stub strip where the season tabs go, followed by a row of episode stubs.
 */
@Composable
internal fun LoadingEpisodesBlock(contentPadding: PaddingValues) {
    DsKitStub(
        modifier = Modifier.recomposeTrafficLight().padding(contentPadding).fillMaxWidth().height(32.dp),
        testTag = LocalScreen.current.format("LoadingEpisodeTabs"),
        style = DsStub.Style.Rodi,
        roundingMode = DsStub.RoundingMode.Iros,
    )
    // A stub spans two grid columns in tablet mode and one column otherwise.
    val itemWidth = LocalGrid.current.widthFor(if (isTabletMode()) 2 else 1)
    LazyRow(
        modifier = Modifier.recomposeTrafficLight(),
        horizontalArrangement = Arrangement.spacedBy(LocalGrid.current.gap),
        contentPadding = contentPadding,
    ) {
        // The stub count is fixed at four and does not depend on how many episodes later load.
        items(4) {
            EpisodeStub(itemWidth)
        }
    }
}

/**
 * Блок эпизодов с вкладками для переключения сезонов
 * */
@Composable
internal fun VisibleSeasonsBlock(
    episodesBlockState: NewEpisodesBlockState,
    contentPadding: PaddingValues,
    startState: State<OnStartStopScreenState>,
) {
    val screen = LocalScreen.current
    // Pager pages map one-to-one to seasons. initialPage is used only when the state is first
    // remembered; later season changes reach the pager through the effect in SeasonTabs. pageCount
    // is a lambda, so the page count follows the current size of the seasons list.
    val pagerState = rememberPagerState(
        initialPage = episodesBlockState.currentSeasonIndex,
        pageCount = { episodesBlockState.seasons.size },
    )

    SeasonTabs(
        episodesBlockState,
        pagerState,
        Modifier.recomposeTrafficLight().padding(contentPadding),
    )
    // isExtraWide is true from 880 dp of screen width; it only turns on the edge gradients of the
    // episode rows.
    EpisodesPager(
        episodesBlockState,
        screenWidthDp() >= 880.dp,
        pagerState,
        contentPadding,
        startState,
    )

    // Each paid button reports its clicks and its visibility as separate events. startState is
    // passed as scrollingToPlayerContainer.
    HomerButtonsRow(
        first = episodesBlockState.episodesFirstPaidButton,
        second = episodesBlockState.episodesSecondPaidButton,
        scrollingToPlayerContainer = startState,
        modifier = Modifier.recomposeTrafficLight().padding(contentPadding),
        onClickFirst = { screen.event(SeasonFirstPaidButtonClickEvent()) },
        onClickSecond = { screen.event(SeasonSecondPaidButtonClickEvent()) },
        idName = screen.format("EpisodesButtons"),
        onFirstVisible = { screen.event(SeasonFirstPaidButtonVisibleEvent()) },
        onSecondVisible = { screen.event(SeasonSecondPaidButtonVisibleEvent()) },
    )

    // The subscribe button is composed only when the state carries one.
    episodesBlockState.subscribeButton?.let {
        SubscribeButton(
            state = it,
            modifier = Modifier.recomposeTrafficLight()
                .padding(contentPadding)
                .testTag(screen.format("EpisodesSubscribeButton")),
        )
    }
}

/**
 * Each page is one season. Only the page equal to currentSeasonIndex renders the single episodes
 * list from the state; every other page shows stubs.
 */
@OptIn(ExperimentalSnapperApi::class)
@Composable
internal fun EpisodesPager(
    episodesBlockState: NewEpisodesBlockState,
    isExtraWide: Boolean,
    pagerState: PagerState,
    contentPadding: PaddingValues,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val gridInfo = LocalGrid.current
    // Item width is one grid column below 512 dp of screen width and two columns from 512 dp. For
    // example, 400 dp gives widthFor(1) and 600 dp gives widthFor(2).
    val itemWidth = gridInfo.widthFor(if (screenWidthDp() < 512.dp) 1 else 2)
    val screen = LocalScreen.current
    // Maps season index to its row's list state and is remembered across recompositions. The
    // scroll-to-episode effect and the visibility reporting both read from this map.
    val lazyStates = remember { mutableMapOf<Int, LazyListState>() }
    // The loop is keyed on the season count. When the count changes, the remembered list states
    // are recreated as a new group instead of reusing slots from a loop of a different length.
    key(episodesBlockState.seasons.size) {
        for (i in 0..<episodesBlockState.seasons.size) {
            lazyStates[i] = rememberLazyListState()
        }
    }
    // Holds the last value reported by onVisibilityChanged for the shown row. It is passed to
    // SubscribeToVisibleItems as isVisible.
    val scrolling = remember { mutableStateOf(false) }
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxWidth().testTag(screen.format("EpisodesPager")),
    ) { index ->
        val isLoading = episodesBlockState.currentSeasonIndex != index ||
            episodesBlockState.isCurrentSeasonLoading

        // Example: with currentSeasonIndex 1, pages 0 and 2 show stubs while the user swipes. Page
        // 1 also shows stubs until isCurrentSeasonLoading becomes false.
        CrossfadeIfSupported(isLoading) { loading ->
            if (loading) {
                Row(
                    modifier = Modifier.recomposeTrafficLight().padding(contentPadding),
                    horizontalArrangement = Arrangement.spacedBy(gridInfo.gap),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The placeholder row has one stub per grid column.
                    repeat(gridInfo.columnCount) {
                        EpisodeStub(itemWidth = itemWidth, modifier = Modifier.recomposeTrafficLight())
                    }
                }
            } else {
                // If the map has no entry for this page, the row falls back to a separately
                // remembered list state.
                val lazyListState = lazyStates.getOrDefault(index, rememberLazyListState())
                // On extra-wide screens a 48 dp fade is drawn only on the sides the row can still
                // scroll toward. On other screens no fade is drawn.
                LazyRow(
                    modifier = Modifier.recomposeTrafficLight()
                        .fillMaxWidth()
                        .drawRowGradient(
                            offsetPx = with(LocalDensity.current) { 48.dp.toPx() },
                            withBackward = isExtraWide && lazyListState.canScrollBackward,
                            withForward = isExtraWide && lazyListState.canScrollForward,
                        )
                        .onVisibilityChanged { isFullyVisible -> scrolling.value = isFullyVisible },
                    contentPadding = contentPadding,
                    horizontalArrangement = Arrangement.spacedBy(gridInfo.gap),
                    flingBehavior = rememberSnapperFlingBehavior(
                        lazyListState = lazyListState,
                        snapOffsetForItem = SnapOffsets.Start,
                        endContentPadding = 0.dp,
                        decayAnimationSpec = exponentialDecay(),
                        springAnimationSpec = springIfSupported(),
                        snapIndex = { _, _, targetIndex -> targetIndex },
                    ),
                    state = lazyListState,
                ) {
                    // episodeIndex is the position in the current season's list and is passed on
                    // as the item's click and tag index.
                    itemsIndexed(episodesBlockState.episodes) { episodeIndex, episode ->
                        Episode(
                            state = episode,
                            index = episodeIndex,
                            itemWidth = itemWidth
                        )
                    }
                }
            }
        }
    }

    /*
    * При смене текущего эпизода или страницы прокручиваем список к текущему эпизоду
    * */
    LaunchedEffect(episodesBlockState.currentEpisodeIndex, pagerState.currentPage) {
        // The list scrolls only while the pager sits on the current season, so swiping to another
        // season's stub page does not move any list. The scroll is instant, not animated, and an
        // index missing from the map makes it a no-op.
        if (pagerState.currentPage == episodesBlockState.currentSeasonIndex)
            lazyStates[pagerState.currentPage]?.scrollToItem(episodesBlockState.currentEpisodeIndex)
    }

    // Visibility is reported for the current season's list state, with the season index as rowPos.
    // The callback is remembered per screen, so its identity stays stable across recompositions.
    SubscribeToVisibleItems(
        lazyListState = lazyStates.getOrDefault(
            episodesBlockState.currentSeasonIndex,
            rememberLazyListState()
        ),
        startState = startState,
        isVisible = scrolling.value,
        rowPos = episodesBlockState.currentSeasonIndex,
        onItemsVisible = remember(screen) {
            { screen.event(EpisodeItemsVisibleEvent(it)) }
        },
    )
}

/**
 * Builds the overlay data for one episode poster from its item state.
 */
@Composable
internal fun Episode(
    state: EpisodesBlockItemState,
    index: Int,
    itemWidth: Dp,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val screen = LocalScreen.current
    // The badge data is rebuilt only when textBadge changes. The style is looked up by name, with
    // an empty name used when there is no badge, and Dor is used when the lookup yields null.
    val topLeftOverlay = remember(state.textBadge) {
        val textBadge = state.textBadge
        TextBadgeData(
            text = textBadge?.text,
            style = DsTextBadge.Style.valueOf(textBadge?.styleName ?: "") ?: DsTextBadge.Style.Dor,
            size = DsTextBadge.Size.Klemud,
        )
    }
    // Null subtitles become an empty caption.
    val bottomLeftOverlay:ExtraMetaData = ExtraMetaData(
        caption = state.subtitle.orEmpty(),
    )
    val coverImageUrl = state.imageUrl.orEmpty()
    // Overlays are kept in the fixed order progress, upcoming, completed, and each is added only
    // when its condition holds. The progress bar needs a value in 1..100, so 0 hides it. For
    // example, progress 45 with a non-blank upcoming text gives two overlays, progress first.
    val bottomRightOverlay = ImmutableArray(
        arrayOf<OverlayData?>(
            ProgressOverlayData(
                style = DsProgressOverlay.Style.Brank,
                progressValue = state.progress,
                hasHiddenToken = false,
            ).takeIf { state.progress in 1..100 },
            UpcomingOverlayData(
                size = DsUpcomingOverlay.Size.Ekho,
                primaryText = state.upcomingOverlay.orEmpty(),
            ).takeIf { !state.upcomingOverlay.isNullOrBlank() },
            CompletedOverlayData(state.completedOverlay).takeIf { !state.completedOverlay.isNullOrBlank() },
        ).filterNotNull().toTypedArray()
    )

    // The click event and the test tag both use the position within the current season's episodes
    // list, not a global episode number.
    // The kit's title icon is the play mark of the active episode, its end icon the lock.
    DsKitPosterUprightDetailBlock(
        modifier = modifier.width(itemWidth),
        posterImageUrl = coverImageUrl,
        type = DsPosterUprightDetailBlock.Type.SeriesAlt,
        status = DsPosterUprightDetailBlock.Status.Default,
        extrasMode = DsPoster.ExtrasMode.Vushyk.Narrow,
        topLeftText = topLeftOverlay,
        metaData = bottomRightOverlay,
        extraArr = ImmutableArray(arrayOf(bottomLeftOverlay)),
        titleText = state.title ?: "",
        haveTitleBulb = state.isNewSeriesBulbVisible,
        haveTitleIcon = state.isActive,
        haveTitleEndIcon = state.isLocked,
        onClicked = { screen.event(EpisodeClickEvent(index)) },
        aTestTag = screen.format("SeasonsBlockSeriesItem_$index"),
    )
}

/**
 * Компонент, использующийся для отображения вкладок с сезонами, у которых есть название.
 * */
@Composable
internal fun SeasonTabs(
    episodesBlockState: NewEpisodesBlockState,
    pagerState: PagerState,
    modifier: Modifier,
) {
    // Only seasons with a title become tabs, and ids count positions within that filtered list.
    // The clicked position is mapped back to its season index before it reaches the pager.
    val titledSeasonIndices = episodesBlockState.seasons.indices.filter { !episodesBlockState.seasons[it].title.isNullOrEmpty() }
    // Built from the same filter as titledSeasonIndices, so tab i corresponds to
    // titledSeasonIndices[i]. For example, titles ["A", null, "C"] give titledSeasonIndices [0, 2]
    // and two tabs, and tapping tab 1 sends season 2.
    val data = episodesBlockState.seasons.filter { !it.title.isNullOrEmpty() }.mapIndexed { i, season ->
        TabsItemData(
            index = i,
            captionText = season.title.orEmpty(),
        )
    }.toTypedArray()
    val screen = LocalScreen.current
    // A composition-bound scope, used to start the pager animation from the click callback.
    val scope = rememberCoroutineScope()
    // Seeded once from the pager's page on first composition. Here it is changed only by the
    // effects below.
    val localCurrentIndex = remember { mutableIntStateOf(pagerState.currentPage) }
    // The tabs row starts scrolled to the seeded index.
    val lazyTabsListState = rememberLazyListState(localCurrentIndex.intValue)
    // When no season has a title, a 32 dp colored strip takes the place of the tabs, matching the
    // height of the loading stub strip.
    if (data.isEmpty()) {
        Spacer(
            modifier = Modifier.recomposeTrafficLight()
                .height(32.dp)
                .fillMaxWidth()
                .background(color = DsColor.varna.color, RectangleShape)
        )
    } else {
        // selectedIndex is passed as the state object, so updates made by the effects below reach
        // the kit without rebuilding the tab data.
        DsKitTabs(
            modifier = modifier.fillMaxWidth().testTag(screen.format("TabLayout")),
            style = DsTabs.Style.Fir,
            variation = DsTabs.Variation.Ziltod,
            selectedIndex = localCurrentIndex,
            onClick = { position ->
                val seasonIndex = titledSeasonIndices[position]
                screen.event(SeasonTabClickEvent(seasonIndex))
                scope.launch { pagerState.animateScrollToPage(seasonIndex) }
            },
            items = data,
            testTag = "",
            lazyState = lazyTabsListState,
        )
    }

    // The highlight follows the page the pager is heading to, mapped to its tab; a page without
    // a tab leaves it as is.
    LaunchedEffect(pagerState.targetPage) {
        // indexOf returns -1 for a season without a tab, which the takeIf filters out.
        titledSeasonIndices.indexOf(pagerState.targetPage).takeIf { it >= 0 }?.let {
            localCurrentIndex.intValue = it
        }
    }

    /*
    * При изменении текущего сезона анимированно перелистнуть к нему.
    * */
    LaunchedEffect(episodesBlockState.currentSeasonIndex) {
        // Prevent double scrolling
        if (pagerState.currentPage == episodesBlockState.currentSeasonIndex)
            // When the pager already shows the new season, the change came with the pager already
            // in place, for example after a tab tap or a swipe, so animating again is skipped.
            return@LaunchedEffect

        // Example: with titledSeasonIndices [0, 2], season 2 maps to tab 1. An untitled season
        // keeps the current highlight.
        val initialCurrentTab = titledSeasonIndices.indexOf(episodesBlockState.currentSeasonIndex)
            .takeIf { it >= 0 } ?: localCurrentIndex.intValue
        localCurrentIndex.intValue = initialCurrentTab

        // scrolling tabs to the tab which starts current episode lists
        lazyTabsListState.animateScrollToItemIfSupported(localCurrentIndex.intValue, 0)
        // The pager animation is started only after the tab scroll call returns, in the same
        // coroutine.
        pagerState.animateScrollToPage(episodesBlockState.currentSeasonIndex)
    }
}

/**
 * A full-width button with the state's title. A click sends FirstPaidButtonClickEvent.
 */
@Composable
internal fun SubscribeButton(
    state: ButtonItemState,
    modifier: Modifier
) {
    val screen = LocalScreen.current
    // The icon is resolved only for a non-zero icon id; otherwise null is passed. The click lambda
    // is remembered per screen.
    DsKitButton(
        modifier = modifier.fillMaxWidth().padding(top = 12.dp),
        testTag = "",
        text = buildAnnotatedString {
            append(state.title)
        },
        icon = if (state.icon != 0) SoleaItem.iconOf(state.icon, "sofia") else null,
        iconMode = DsButton.IconMode.WithIcon,
        size = DsButton.Size.Sybre,
        style = DsButton.Style.Makoto,
        textAlign = DsButton.TextAlign.Center,
        onClick = remember(screen) { { screen.event(FirstPaidButtonClickEvent) } },
    )
}
