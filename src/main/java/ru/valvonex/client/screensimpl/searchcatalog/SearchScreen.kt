/*
 * Collects six state flows, works out which posters to show and drives one lazy list. The list's
 * first entry is the header and the later entries are rows of posters. A single
 * DpadFocusController, kept for as long as Screen1 stays composed and tied to the same
 * LazyListState, receives the header's grid bounds and the poster grid's size on every
 * composition. Item visibility and paging also hang off that list state. The grid width the list
 * measures is passed into the calculation of each poster's width.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import kotlin.math.roundToInt
import ru.valvonex.client.arch.model.MenuScreenState
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.dskt.generated.group.DsSlimPosterBlock
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.models.screen.state.TitleState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogic
import ru.valvonex.uikit.compose.ApplyLoadNewDataLogic
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.dpad
import ru.valvonex.uikit.compose.ds.DsKitSlimPosterBlock
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tvFocusOffsetYPx

/**
 * TV search screen (ScreenComponent.searchScreen). One list holds the header (navigation menu,
 * input with the on-screen keyboard, results title) and below it the grid of found items, or of
 * recommendations while the search has found nothing. Its presenter is the live search catalog's,
 * which handles the events its pieces fire.
 */
class SearchScreen @Inject constructor() : BaseComposeScreen(LiveSearchCatalogPresenter::class.java) {

    /**
     * Every parameter is a collected State, so reading its value here recomposes the function when
     * the matching flow emits.
     */
    @Composable
    fun Screen1(
        menu: State<MenuScreenState>,
        startState: State<OnStartStopScreenState>,
        searchQuery: State<SearchQueryState>,
        postersSearchState: State<LiveSearchHorizontalState>,
        postersRecommendState: State<LiveSearchRecommendsHorizontalState>,
        titleState: State<TitleState>,
    ) {
        // The D-pad controller scrolls this list state, and the visibility and paging logic below
        // watch it.
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        val focusManager = LocalFocusManager.current
        val offsetYPx = tvFocusOffsetYPx()
        // Built once with no keys, so it keeps the first coroutine scope, focus manager and
        // offset. Later changes to tvFocusOffsetYPx do not reach it.
        val gridDpad = remember {
            DpadFocusController(
                mScope = scope,
                focusManager = focusManager,
                lazyStateY = listState,
                onBackPressed = SearchScreenScreenGridDpad111(this),
                offsetYPx = offsetYPx,
            )
        }
        // Upper grid: the menu in row 0, the input in row 1, the keyboard's three rows in 2 to 4.
        gridDpad.mUpGridLastIndexX = remember(menu) { SearchScreenScreen11(menu) }
        // Written on every composition. 4 is the index of the last keyboard row.
        gridDpad.mUpGridLastIndexYRef.set(4)
        // The effect restarts whenever countStart changes, for example from 1 to 2. Recomposing
        // with the same value does not launch it again.
        LaunchedEffect(startState.value.countStart, block = SearchScreenScreen21(startState, gridDpad))

        // The typed text starts again from the presenter's query whenever that changes.
        val query = searchQuery.value.query.orEmpty()
        // Edits stay in editableText while the query is unchanged. A null query counts as the
        // empty string.
        val editableText = remember(query) { mutableStateOf(query) }

        val searchItems = postersSearchState.value.items
        // Found items are used only when non-null and non-empty. An empty search result falls back
        // to the recommendations, and null recommendations fall back to an empty array.
        val isSearchItems = !searchItems.isNullOrEmpty()
        val items = ImmutableArray(
            (if (isSearchItems) searchItems else postersRecommendState.value.items) ?: emptyArray()
        )

        val context = LocalContext.current
        val screenWidth = screenWidthDp()
        // Recomputed only when the screen width changes.
        val columnsCount = remember(screenWidth) {
            GridHelper.getColumnsCount(UiKitGridType.MODERN_PAGES.value, context)
        }
        // The start and end margin, in dp as a plain Float, recomputed on every composition.
        val paddingStartEnd = with(LocalDensity.current) {
            GridHelper.getStartEndColumnMargin(UiKitGridType.MODERN_PAGES.value, context).toDp().value
        }
        // The controller receives the column count and the item count, for example 4 columns and
        // 10 items.
        gridDpad.updateLastIndexXYForGrid(xAmountOfItems = columnsCount, yAmountOfItems = items.size)

        // Spacing is 24 dp from 600 dp of width upward and 8 dp below that, so 599 dp gets 8. The
        // header lambda builds the header composable and calls it at once, handing it the
        // controller's focus-requester provider and an input object built from the controller. The
        // click handler is remembered per screen instance.
        CollectionGrid(
            listState = listState,
            spacingDp = if (screenWidth >= 600.dp) 24 else 8,
            paddingStartEnd = paddingStartEnd,
            columnsCount = columnsCount,
            collectionItems = items,
            header = {
                SearchScreenScreen3(
                    menu,
                    gridDpad::provideUpGridFocusRequester,
                    this,
                    titleState,
                    editableText,
                    SearchScreenScreenInputFr111(gridDpad),
                    gridDpad,
                )()
            },
            aspectRatio = DsPoster.Type.Poster.byWidth(screenWidth).aspectRatio,
            dpad = gridDpad,
            screenWidth = screenWidth.value,
            onClick = remember(this) { SearchScreenScreen41(this) },
        )

        // The header is the list's first entry; the event follows the grid shown.
        key(isSearchItems) {
            // key starts a new group whenever isSearchItems flips, so any state the visibility
            // logic remembers starts over for the newly shown grid. The event delegate receives
            // the current flag.
            listState.ApplyItemsVisibleChangedLogic(
                columns = columnsCount,
                countOfItemsBeforeGrid = 1,
                filter = SearchScreenScreen7,
                eventDelegate = SearchScreenScreen81(isSearchItems, this),
            )
        }
        // Only found items load further pages (the presenter's LoadNewDataEvent).
        if (isSearchItems) {
            // When the grid switches to recommendations this logic leaves composition, so no
            // paging runs for them. It receives the item count and the same column count as the
            // grid.
            listState.ApplyLoadNewDataLogic(
                size = items.size,
                columns = columnsCount,
                eventDelegate = remember(this) { SearchScreenScreen51(this) },
            )
        }
    }

    /**
     * Renders the list. Each item's width is derived from the measured list width, the column
     * count, the spacing and the margin.
     */
    @Composable
    fun CollectionGrid(
        listState: LazyListState,
        spacingDp: Int,
        paddingStartEnd: Float,
        columnsCount: Int,
        collectionItems: ImmutableArray<LiveSearchHorizontalItemState>,
        header: @Composable () -> Unit,
        aspectRatio: Float,
        dpad: DpadFocusController,
        screenWidth: Float,
        onClick: (Int) -> Unit,
    ) {
        val density = LocalDensity.current
        // Seeded with the screen width until the list reports its own.
        val gridWidth = remember { mutableStateOf((density.density * screenWidth).roundToInt()) }
        // Rebuilt only when the column count, spacing or margin changes. The derived state also
        // receives gridWidth, the state the list's position listener is built from. For example, a
        // 960 dp screen at density 2.0 seeds it with 1920 px.
        val itemWidthDp = remember(columnsCount, spacingDp, paddingStartEnd) {
            derivedStateOf(
                SearchScreenCollectionGridItemWidthDp21(density, columnsCount, spacingDp, paddingStartEnd, gridWidth)
            )
        }
        // The D-pad handler is attached first, then the position listener, then the size. The
        // content builder receives every layout value, the derived item width and the screen.
        LazyColumn(
            modifier = Modifier
                .dpad(dpad)
                .onGloballyPositioned(SearchScreenCollectionGrid11(gridWidth))
                .fillMaxSize(),
            state = listState,
            content = SearchScreenCollectionGrid21(
                spacingDp,
                paddingStartEnd,
                columnsCount,
                collectionItems,
                header,
                aspectRatio,
                dpad,
                this,
                screenWidth,
                onClick,
                itemWidthDp,
            ),
        )
    }

    /**
     * One poster tile. A missing title, footer title or badge text shows as empty text. The width
     * arrives as a Float and is turned back into Dp, and the click defaults to a shared handler.
     */
    @Composable
    fun CollectionItem(
        item: LiveSearchHorizontalItemState,
        imageUrl: String,
        modifier: Modifier,
        screenWidth: Float,
        focusRequester: () -> DpadFocusRequester,
        onClick: () -> Unit = SearchScreenCollectionItem1,
    ) {
        DsKitSlimPosterBlock(
            title = item.title.orEmpty(),
            imageUrl = imageUrl,
            blockType = DsSlimPosterBlock.Type.Poster,
            blockStatus = DsSlimPosterBlock.Status.Default,
            testTag = formatTestTag("LiveSearchItem"),
            modifier = modifier,
            extraTitle = item.posterFooter?.title.orEmpty(),
            badgeText = item.textBadge?.text.orEmpty(),
            badgeStyle = DsTextBadge.Style.valueOf(item.textBadge?.styleName.orEmpty()),
            ageRating = item.ageRating,
            screenWidth = screenWidth.dp,
            focusRequester = focusRequester,
            onClick = onClick,
        )
    }

    /**
     * Each flow is filtered to one state type and starts from a fixed initial value, such as
     * OnStartStopScreenState(0, 0), an empty query and an empty title, so Screen1 has values
     * before anything is emitted.
     */
    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        Screen1(
            menu = flowProvider.ofType(MenuScreenState::class.java).collectAsState(MenuScreenState()),
            startState = flowProvider.ofType(OnStartStopScreenState::class.java)
                .collectAsState(OnStartStopScreenState(0, 0)),
            searchQuery = flowProvider.ofType(SearchQueryState::class.java).collectAsState(SearchQueryState("")),
            postersSearchState = flowProvider.ofType(LiveSearchHorizontalState::class.java)
                .collectAsState(LiveSearchHorizontalState()),
            postersRecommendState = flowProvider.ofType(LiveSearchRecommendsHorizontalState::class.java)
                .collectAsState(LiveSearchRecommendsHorizontalState()),
            titleState = flowProvider.ofType(TitleState::class.java).collectAsState(TitleState("")),
        )
    }
}
