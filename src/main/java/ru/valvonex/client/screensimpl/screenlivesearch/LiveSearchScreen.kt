/*
 * Renders the live search screen in Compose: state flows are collected into Compose State holders
 * in ScreenContent and handed to Screen. Screen lays out a search input row above two stacked
 * grids, one for search results and one for recommendations. Each grid is drawn by CollectionGrid,
 * which picks poster shape and spacing from the screen width and draws each entry through
 * CollectionItem, or a stub while the entry has no poster or is still preloading. User actions are
 * sent back through fireEvent: item clicks and long clicks, input focus changes, cancel, and a tab
 * change sent once when Screen enters composition.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.R

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabChangedEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.LiveSearchItemClickEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.LiveSearchLongClickItemEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.CancelSearchEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryFocusEvent
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.SearchFocusState
import ru.valvonex.models.screen.state.SearchInputState
import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.models.screen.state.TitleState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.animateScrollToItemIfSupported
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.input.UiKitInput
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.ExperimentalComposeUiApi
import ru.valvonex.dskt.generated.group.DsSlimPosterBlock
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.custom.ModernCollectionItem
import ru.valvonex.uikit.compose.ds.DsKitSlimPosterBlock
import ru.valvonex.uikit.compose.ds.DsKitStub

/**
 * Screen entry point; its content is built by ScreenContent from the FlowProvider it receives.
 */
class LiveSearchScreen : BaseComposeScreen(LiveSearchScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // collectAsState needs an initial value, so the first frame renders with an empty query,
        // no focus and default input and icon states before any flow emits.
        val searchQueryState = provider.ofType(SearchQueryState::class.java).collectAsState(SearchQueryState(""))
        val searchFocusState = provider.ofType(SearchFocusState::class.java).collectAsState(SearchFocusState(false))
        val searchQueryIconState =
            provider.ofType(SearchQueryIconState::class.java).collectAsState(SearchQueryIconState())
        val titleState =
            provider.ofType(TitleState::class.java).collectAsState(TitleState(""))
        val searchInputState = provider.ofType(SearchInputState::class.java).collectAsState(SearchInputState())
        // Search results and recommendations come from separate flows, so each grid reads its own
        // State and can appear or disappear on its own.
        val postersStateSearch: State<LiveSearchHorizontalState> =
            provider.ofType(LiveSearchHorizontalState::class.java)
                .collectAsState(LiveSearchHorizontalState())

        val postersStateRecommend: State<LiveSearchRecommendsHorizontalState> =
            provider.ofType(LiveSearchRecommendsHorizontalState::class.java)
                .collectAsState(LiveSearchRecommendsHorizontalState())

        // The State holders are passed rather than their values, so .value is read inside Screen
        // and only the scopes that read it recompose.
        Screen(
            searchQueryState,
            searchFocusState,
            searchQueryIconState,
            searchInputState,
            postersStateSearch,
            postersStateRecommend,
        )
    }

    @Composable
    fun Screen(
        searchQueryState: State<SearchQueryState>,
        searchFocusState: State<SearchFocusState>,
        searchQueryIconState: State<SearchQueryIconState>,
        searchInputState: State<SearchInputState>,
        postersStateSearch: State<LiveSearchHorizontalState>,
        postersStateRecommend: State<LiveSearchRecommendsHorizontalState>,
    ) {
        // LaunchedEffect keyed on Unit runs once each time Screen enters composition, not on
        // recomposition, so TabChangedEvent(0) is sent once per entry.
        LaunchedEffect(Unit) {
            fireEvent(TabChangedEvent(0))
        }
        // This scope lives as long as Screen's composition; scrolls launched into it from the
        // keyed effects below are cancelled only when Screen leaves, not when the query key
        // changes.
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current
        val screenWidth = screenWidthDp()
        // The column count from GridHelper is cached and recomputed only when the screen width
        // changes, for example on rotation.
        val columnsCount = remember(screenWidth) {
            GridHelper.getColumnsCount(UiKitGridType.MODERN_PAGES.value, context)
        }
        // GridHelper returns the margin in pixels, converted to dp with the current density; the
        // same value pads the input row and both grids so their edges line up.
        val startEndPadding = with(LocalDensity.current) {
            GridHelper.getStartEndColumnMargin(UiKitGridType.MODERN_PAGES.value, context).toDp()
        }
        // Passed on as a plain Float of dp, from which CollectionGrid picks the poster type and
        // the gap between cells.
        val gridScreenWidth = screenWidthDp()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Input row with a 48 dp top gap and the same side margins as the grids below.
            Row(
                modifier = Modifier
                    .padding(start = startEndPadding, end = startEndPadding, top = 48.dp)
                    .fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight with fill set to true makes this column take the row's whole remaining
                // width.
                Column(
                    modifier = Modifier
                        .weight(1f, true)
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SearchInput(
                        searchFocusState,
                        searchInputState,
                        searchQueryState,
                        searchQueryIconState,
                        Modifier,
                    )
                }
            }

            // visible is fixed at true, so only the fadeIn applies, when the block first appears;
            // the fadeOut exit is not triggered from here.
            AnimatedVisibilityIfSupported(
                visible = true,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Each grid gets weight(1f) in this column, so with both lists non-empty each
                // takes half the remaining height, and a lone grid takes all of it.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null or empty list shows no grid and launches no scroll.
                    postersStateSearch.value.items?.let {
                        if (it.isNotEmpty()) {
                            // The grid state is created only inside this branch, so when the list
                            // empties and fills again the state starts fresh and the grid is back
                            // at its start.
                            val gridState = rememberLazyGridState()

                            // Animates the grid scroll after a short delay, grouped by the current query
                            key(searchQueryState.value.query) {
                                // LaunchedEffect runs once when its group enters composition and
                                // launches one delayed scroll. Because the group is keyed
                                // on the query, a changed query makes a new group, so every new
                                // query scrolls the grid.
                                LaunchedEffect(Unit) {
                                    coroutineScope.launch {
                                        // The scroll starts 300 ms after the effect runs; a query
                                        // changed within that window starts another scroll
                                        // alongside the pending one, since both run in the
                                        // screen-level scope.
                                        delay(300)
                                        gridState.animateScrollToItemIfSupported()
                                    }
                                }
                            }

                            // Inside onClick, it is the clicked position counted within this
                            // grid's own list, shadowing the list of the enclosing let.
                            CollectionGrid(
                                state = gridState,
                                columnsCount = columnsCount,
                                collectionItems = ImmutableArray(it),
                                contentPadding = PaddingValues(
                                    start = startEndPadding,
                                    end = startEndPadding,
                                    top = 24.dp
                                ),
                                onClick = { fireEvent(LiveSearchItemClickEvent(it)) },
                                onLongClick = { itemId, properties ->
                                    fireEvent(LiveSearchLongClickItemEvent(itemId, properties))
                                },
                                modifier = Modifier
                                    .weight(1f),
                                screenWidth = gridScreenWidth.value,
                            )
                        }
                    }
                    // Recommendations grid, laid out below the search grid and built the same way.
                    postersStateRecommend.value.items?.let {
                        if (it.isNotEmpty()) {
                            // Separate grid state, so scrolling one grid never moves the other.
                            val gridState = rememberLazyGridState()

                            // Animates the grid scroll after a short delay, grouped by the current query
                            key(searchQueryState.value.query) {
                                // Launched once per query, like the search grid's scroll above.
                                LaunchedEffect(Unit) {
                                    coroutineScope.launch {
                                        delay(300)
                                        gridState.animateScrollToItemIfSupported()
                                    }
                                }
                            }

                            // Sends the same event types as the search grid, with positions
                            // counted within the recommendations list.
                            CollectionGrid(
                                state = gridState,
                                columnsCount = columnsCount,
                                collectionItems = ImmutableArray(it),
                                contentPadding = PaddingValues(
                                    start = startEndPadding,
                                    end = startEndPadding,
                                    top = 24.dp
                                ),
                                onClick = { fireEvent(LiveSearchItemClickEvent(it)) },
                                onLongClick = { itemId, properties ->
                                    fireEvent(LiveSearchLongClickItemEvent(itemId, properties))
                                },
                                modifier = Modifier
                                    .weight(1f),
                                screenWidth = gridScreenWidth.value,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the input's focus listener; the body as shown adds no UI of its own.
     */
    @Composable
    fun SearchInput(
        searchFocusState: State<SearchFocusState>,
        searchInputState: State<SearchInputState>,
        searchQueryState: State<SearchQueryState>,
        searchQueryIconState: State<SearchQueryIconState>,
        modifier: Modifier = Modifier
    ) {
        // remember without keys keeps one listener across recompositions; each focus change is
        // sent with the current text, a null text becoming an empty string.
        val searchInputOnFocusChangeListener = remember {
            UiKitInput.OnInputFocusChangeListener { _, hasFocus, _, text ->
                fireEvent(
                    SearchQueryFocusEvent(hasFocus, text.orEmpty())
                )

            }
        }

        val context = LocalContext.current
    }

    /**
     * Wraps the view-based UiKitButton so it can sit in Compose; a click sends CancelSearchEvent.
     */
    @Composable
    fun CancelSearchButton(
        searchInputState: State<SearchInputState>,
        modifier: Modifier = Modifier
    ) {
        // factory runs once to create the view, so the constant title and click listener are set
        // there; update runs again whenever searchInputState, which it reads, changes, restyling
        // the same button.
        AndroidView(
            factory = {
                val button = UiKitButton(context = it)
                button.setTitle(R.string.delete_search_result)
                button.setOnClickListener { v ->
                    fireEvent(
                        CancelSearchEvent()
                    )
                }
                button
            },
            update = {
                it.setStyle(searchInputState.value.buttonStyle)
            },
            modifier = modifier.semantics {
                // testTagsAsResourceId exposes the tag as a resource id, so UI Automator tests can
                // find the button by "cancel".
                this.testTag = "cancel"
                this.testTagsAsResourceId = true
            }
        )
    }
}

/**
 * Draws a fixed-column vertical grid of items; the gap is 24 dp when screenWidth is at least 600
 * and 8 dp below, so a width of 720 gives 24 dp and 360 gives 8 dp.
 */
@Suppress("UNUSED_PARAMETER")
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CollectionGrid(
    state: LazyGridState,
    columnsCount: Int,
    collectionItems: ImmutableArray<LiveSearchHorizontalItemState>,
    contentPadding: PaddingValues,
    onClick: (pos: Int) -> Unit,
    onLongClick:  (pos: Int, viewProperties: ComposeViewProperties) -> Unit,
    modifier: Modifier = Modifier,
    screenWidth: Float = screenWidthDp().value,
) {
    // Only the aspect ratio of this poster type is used, shared by real items and stubs so
    // placeholders and posters take the same shape.
    val posterType = DsPoster.Type.Poster.byWidth(screenWidth.dp)
    val space = if (screenWidth >= 600f) 24.dp else 8.dp
    // Positional arguments: columns, modifier, state, contentPadding, reverseLayout set to false,
    // then vertical and horizontal arrangement using the same gap.
    LazyVerticalGrid(
        GridCells.Fixed(columnsCount),
        modifier.semantics {
            testTag = "VerticalGrid"
            testTagsAsResourceId = true
        }.fillMaxSize(),
        state,
        contentPadding,
        false,
        Arrangement.spacedBy(space),
        Arrangement.spacedBy(space)) {
        // The key joins position and id, so index 3 with id 17 gives "LiveSearchCScreen_3_17"; a
        // repeated id at two positions still yields distinct keys, but an item moving to another
        // position gets a new key and none of its old state.
        items(count = collectionItems.size, key = {
            "LiveSearchCScreen_${it}_${collectionItems.array[it].id}"
        }, contentType = {
            val item = collectionItems.array[it]
            when {
                // Content types are 1 for a stub, 2 for a modern item and 3 for a slim poster; the
                // test matches the drawing branch below, so compositions are reused only between
                // cells drawn the same way.
                !item.posterUrl.isNullOrEmpty() && !item.isPreloading -> {
                    if (item.isModernContentItem) 2
                    else 3
                }
                else -> 1
            }
        }) {
            // The when has only an else branch, so it just binds item for the block.
            when (val item = collectionItems.array[it]) {
                else -> {
                    // Copying to a local lets the isNullOrEmpty check smart-cast it to a non-null
                    // String for imageUrl.
                    val posterUrl = item.posterUrl
                    if (!posterUrl.isNullOrEmpty() && !item.isPreloading) {
                        CollectionItem(
                            item,
            pos = it,
            posterUrl,
                            posterType.aspectRatio,
                            onClick,
                            onLongClick,
                            modifier = Modifier,
                            screenWidth = screenWidth,
                        )
                    } else {
                        // Shown while there is no poster URL or the item is preloading, with empty
                        // text.
                        DsKitStub("", Modifier, posterType.aspectRatio)
                    }
                }
            }
        }
    }
}

/**
 * Draws one grid cell as a modern collection item or a slim poster block, chosen by
 * isModernContentItem; both report clicks and long clicks with the cell's position.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CollectionItem(
    state: LiveSearchHorizontalItemState,
    pos: Int,
    imageUrl: String,
    aspectRatio: Float,
    onClick: (pos: Int) -> Unit,
    onLongClick: (pos: Int, viewProperties: ComposeViewProperties) -> Unit,
    modifier: Modifier = Modifier,
    screenWidth: Float = screenWidthDp().value,
) {
    // Each style and brand name from state must match a constant of its enum exactly, since
    // Enum.valueOf throws IllegalArgumentException for any other name.
    val badgeStyle = DsTextBadge.Style.valueOf(state.textBadge?.styleName ?: "")
    val subscriptionStyle = DsSubscriptionBadge.Style.valueOf(state.badgeState?.style ?: "")
    val subscriptionBrand = DsSubscriptionBadge.Brand.valueOf(state.badgeState?.brand ?: "")
    // The modern branch takes the image from imageUrl, the slim branch from state.posterUrl; from
    // CollectionGrid both hold the same non-empty URL.
    if (state.isModernContentItem) {
        ModernCollectionItem(
            imageUrl = imageUrl,
            aspectRatio = aspectRatio,
            badgeStyle = badgeStyle,
            badgeText = state.textBadge?.text ?: "",
            subscriptionBadgeStyle = subscriptionStyle,
            subscriptionBadgeBrand = subscriptionBrand,
            title = state.title ?: "",
            onClick = { onClick(pos)  },
            modifier = modifier.semantics {
                // Shares the "LiveSearchItem" tag with the slim branch, so tests find items of
                // either kind by one tag.
                testTag = "LiveSearchItem"
                testTagsAsResourceId = true
            },
            screenWidth = screenWidth.dp,
            onLongClick = { viewProperties -> onLongClick(pos, viewProperties) }
        )
    } else {
        // Here the test tag is passed as a parameter, and the modifier only adds the resource-id
        // flag.
        DsKitSlimPosterBlock(
            title = state.title ?: "",
            imageUrl = state.posterUrl ?: "",
            blockType = DsSlimPosterBlock.Type.Poster,
            blockStatus = DsSlimPosterBlock.Status.Default,
            testTag = "LiveSearchItem",
            modifier = modifier.semantics { testTagsAsResourceId = true },
            extraTitle = state.posterFooter?.title ?: "",
            badgeStyle = badgeStyle,
            badgeText = state.textBadge?.text ?: "",
            ageRating = state.ageRating,
            onClick = { onClick(pos) },
            onLongClick = { viewProperties -> onLongClick(pos, viewProperties) }
        )
    }
}
