/*
 * Draws a live-search catalog screen in Compose. ScreenContent turns each typed state flow from
 * the provider into a State with a default value and hands them all to Screen. Screen lays out an
 * optional search input, then either a tabbed pager of catalog pages or the live-search grids,
 * chosen by the focus state. User actions leave through fireEvent, a tab handler and a text
 * watcher, and come back only as new state values. CollectionGrid and CollectionItem draw each
 * result as a stub, a modern item or a slim poster block.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.R

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchFocusEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchItemClickEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchLongClickItemEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.RecommendsLongClickItemEvent
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.utils.ViewUtils
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.CurrentTabState
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.SearchFocusState
import ru.valvonex.models.screen.state.SearchInputState
import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.models.screen.state.TabsScreenState
import ru.valvonex.models.screen.state.TitleState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.custom.DsKitTabs
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.input.UiKitInput
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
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
 * The constructor passes the presenter class to BaseComposeScreen. The composables below read data
 * only through State objects and report user actions through fireEvent.
 */
class LiveSearchCatalogComposeScreen : BaseComposeScreen(LiveSearchCatalogPresenter::class.java) {

    /**
     * Hosts a classic UiKitInput view inside Compose through AndroidView. The view is built once
     * per Context from the states' values at that moment. Later state changes reach it only
     * through SearchInputBinder in the AndroidView update block.
     */
    @Composable
    @SuppressLint("InflateParams")
    internal fun SearchInput(
        focusState: State<SearchFocusState>,
        inputState: State<SearchInputState>,
        queryState: State<SearchQueryState>,
        queryIconState: State<SearchQueryIconState>,
        modifier: Modifier = Modifier
    ) {
        // Remembered so that the one listener instance given to the view at creation stays the one
        // in use. Focus changes become SearchFocusEvent, and the resulting focus comes back as
        // focusState, which drives the keyboard below.
        val focusListener: UiKitInput.OnInputFocusChangeListener = remember {
            UiKitInput.OnInputFocusChangeListener { _, hasFocus, _, _ -> fireEvent(SearchFocusEvent(hasFocus)) }
        }

        // The same rule as isSearchVisible in Screen: the keyboard is wanted whenever search
        // content is shown, whether from real focus or from an active live search.
        val isFocused = focusState.value.isInFocus || focusState.value.isLiveSearch

        val context: Context = LocalContext.current
        // Keyed on context, so recomposition reuses the same view together with its listeners and
        // text watcher. Only a new Context inflates a fresh one. The setters inside read the state
        // values just once, at inflation.
        val inputView: UiKitInput = remember(context) {
            val inflater = LayoutInflater.from(context)
            @SuppressLint("InflateParams")
            val inflated = inflater.inflate(R.layout.live_search_input, null) as UiKitInput

            inflated.apply {
                setButtonEnabled(true)
                setImeOptions(EditorInfo.IME_ACTION_SEARCH)
                setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)

                setIconSrc(R.drawable.livesearch_input_icon)
                setInputStyle(inputState.value.style)
                setInputTypeRes(inputState.value.type)
                setInputIconType(inputState.value.iconType)
                setPlaceholderText(inputState.value.placeholder)
                setInputText(queryState.value.query)
                setButtonIconSrc(queryIconState.value.iconRes)

                // The trailing button empties the field. Clearing the Editable fires the text
                // watcher added below in the same way typing does.
                setButtonClickListener { _, _ -> editText.text?.clear() }
                setOnInputFocusChangeListener(focusListener)

                editText.apply {
                    // Consuming the search action keeps the default IME handling from running.
                    setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            // On the search action the keyboard is only hidden. Returning true
                            // marks the action as handled.
                            ViewUtils.hideSoftKeyboard(this)
                            true
                        } else {
                            false
                        }
                    }
                    // Added inside the remembered block, so the watcher is attached once per
                    // inflated view and is not stacked on each recomposition.
                    addTextChangedListener(SearchInputTextWatcher(this@LiveSearchCatalogComposeScreen, this))
                }
            }
        }

        // SideEffect runs after every successful composition of this scope, so the open or hide
        // action is applied again on each recomposition, not only when focus flips. The key keeps
        // the two branches as separate groups.
        key(isFocused) {
            if (isFocused) SideEffect { OpenKeyboardAction(inputView)() }
            else SideEffect { HideKeyboardAction(inputView)() }
        }

        // The factory returns the already remembered view rather than building one. update passes
        // the State objects to SearchInputBinder and invokes it with the hosted view.
        AndroidView(
            factory = { inputView },
            modifier = modifier.semantics { },
            update = { SearchInputBinder(inputView, inputState, queryState, queryIconState)(it) }
        )
    }

    /**
     * Puts a tab row above a HorizontalPager, and both receive the same pagerState. Tab selections
     * go to TabChangedHandler, and each page's content comes from TabbedPagerPageContent.
     */
    @Composable
    internal fun TabbedPager(
        tabsState: State<TabsScreenState>,
        pagerState: PagerState,
        colMargin: Dp,
        currentTab: State<CurrentTabState>,
        pagesState: State<PagesScreenState>,
        screenState: State<OnStartStopScreenState>,
        modifier: Modifier = Modifier
    ) {
        // Null tabs count as zero tabs.
        val anchorsCount = tabsState.value.tabs?.size ?: 0
        // Titles are rebuilt only when the number of tabs changes. A null tab list gives an empty
        // title array.
        val titles = remember(anchorsCount) {
            ImmutableArray(tabsState.value.tabs?.map { it.title }?.toTypedArray() ?: arrayOf())
        }
        val scope = rememberCoroutineScope()
        val windowWidth = screenWidthDp()

        Column(
            modifier = Modifier.padding(top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caller's modifier is applied to the tab row, not to the surrounding Column.
            DsKitTabs(
                tabsNames = titles,
                onNewPageIndex = TabChangedHandler(this@LiveSearchCatalogComposeScreen),
                horizontalPadding = colMargin,
                testTag = "TabLayout",
                modifier = modifier
                    .fillMaxWidth()
                    .semantics { },
                pagerState = pagerState,
                backgroundColor = Color.Transparent
            )
            // Each page receives the current tab, the pages state, this screen, the start/stop
            // state and the scope remembered above, and is then invoked with the pager scope and
            // page index.
            HorizontalPager(
                modifier = Modifier,
                state = pagerState
            ) { pagerPage ->
                TabbedPagerPageContent(currentTab, pagesState, this@LiveSearchCatalogComposeScreen, screenState, scope)(this, pagerPage)
            }
        }
    }

    /**
     * Takes every state as a State rather than a value, so a composable reading a value is
     * recomposed only when that value changes.
     */
    @Composable
    fun Screen(
        pagesState: State<PagesScreenState>,
        screenState: State<OnStartStopScreenState>,
        tabsState: State<TabsScreenState>,
        currentTab: State<CurrentTabState>,
        queryState: State<SearchQueryState>,
        focusState: State<SearchFocusState>,
        iconState: State<SearchQueryIconState>,
        inputTitleState: State<TitleState>,
        inputState: State<SearchInputState>,
        liveSearchState: State<LiveSearchHorizontalState>,
        recommendState: State<LiveSearchRecommendsHorizontalState>
    ) {
        // Keyed on Unit, so the tab-changed event is sent once when Screen enters composition, not
        // on every recomposition.
        LaunchedEffect(key1 = Unit) { sendTabChangedEvent() }

        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val width = screenWidthDp()
        // Recomputed only when the screen width changes, for example on rotation. Other
        // configuration changes that do not alter the width keep the old count.
        val colsCount = remember(key1 = width) {
            GridHelper.getColumnsCount(UiKitGridType.MODERN_PAGES.value, context)
        }
        // GridHelper returns the start/end margin in pixels. It is converted with the current
        // density, so, for example, 48px at density 3 gives 16dp.
        val colMargin = with(LocalDensity.current) {
            GridHelper.getStartEndColumnMargin(UiKitGridType.MODERN_PAGES.value, context).toDp()
        }

        // pageCount is a lambda reading tabsState, so the pager follows the tab list as it
        // arrives. It has zero pages while the tabs are null.
        val pagerState = androidx.compose.foundation.pager.rememberPagerState(
            initialPage = 0,
            pageCount = { tabsState.value.tabs?.size ?: 0 }
        )

        val windowWidth = screenWidthDp()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
        ) {

            // Read inside the Column, so a focus change recomposes only this content. It decides
            // which of the two animated blocks below is visible.
            val isSearchVisible =
                focusState.value.isInFocus || focusState.value.isLiveSearch

            // The input row exists only while live search is enabled. Without it, focusState alone
            // still switches between the pager and the search content.
            if (inputState.value.isLiveSearchEnabled) {
                Row(
                    modifier = Modifier
                        .padding(
                            start = colMargin,
                            top = 48.dp,
                            end = colMargin
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The weight makes the input column take all of the row's width left over
                    // after the margins.
                    Column(
                        modifier = Modifier
                            .weight(1f, fill = true)
                            .align(Alignment.CenterVertically)
                    ) {
                        SearchInput(
                            focusState = focusState,
                            inputState = inputState,
                            queryState = queryState,
                            queryIconState = iconState,
                            modifier = Modifier
                        )
                    }
                }
            }

            // The pager is shown when search is not, and the search block below uses the negated
            // condition, so the two blocks are complementary.
            AnimatedVisibilityIfSupported(
                visible = !isSearchVisible,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                TabbedPager(
                    tabsState,
                    pagerState,
                    colMargin,
                    currentTab,
                    pagesState,
                    screenState
                )
            }

            AnimatedVisibilityIfSupported(
                visible = isSearchVisible,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The search grids get the coroutine scope remembered in Screen and the current
                // window width for sizing.
                screenContentSearch(
                    liveSearchState = liveSearchState,
                    queryState = queryState,
                    colMargin = colMargin,
                    colsCount = colsCount,
                    width = windowWidth,
                    recommendState = recommendState,
                    scope = scope
                )
            }

        }
    }

    /**
     * Live search content: the result grid, then the recommendation grid, each drawn only while it
     * has items, both scrolled back to the top on a new query. Result clicks and long clicks and
     * recommendation long clicks go to the presenter as its events.
     */
    @Composable
    private fun screenContentSearch(
        liveSearchState: State<LiveSearchHorizontalState>,
        queryState: State<SearchQueryState>,
        colMargin: Dp,
        colsCount: Int,
        width: Dp,
        recommendState: State<LiveSearchRecommendsHorizontalState>,
        scope: CoroutineScope,
    ) {
        // Both grids share this padding: the column margin on each side, 24dp on top and nothing
        // at the bottom.
        val padding = PaddingValues(colMargin, 24.dp, colMargin, 0.dp)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null or empty list draws nothing. Because the grid state is remembered inside this
            // branch, its scroll position is discarded when results disappear and starts at the
            // top when they return.
            liveSearchState.value.items?.takeIf { it.isNotEmpty() }?.let { items ->
                val gridState = rememberLazyGridState()
                // Keyed on the query, so each new query, and the grid's first appearance, scrolls
                // back to the first item.
                LaunchedEffect(queryState.value.query) { gridState.scrollToItem(0) }
                CollectionGrid(
                    gridState,
                    colsCount,
                    ImmutableArray(items),
                    padding,
                    { position -> fireEvent(LiveSearchItemClickEvent(position)) },
                    { position, viewProperties -> fireEvent(LiveSearchLongClickItemEvent(position, viewProperties)) },
                    screenWidth = width,
                )
            }
            // Recommendations follow the same rules as the results above, but a plain click on
            // them does nothing.
            recommendState.value.items?.takeIf { it.isNotEmpty() }?.let { items ->
                val gridState = rememberLazyGridState()
                LaunchedEffect(queryState.value.query) { gridState.scrollToItem(0) }
                CollectionGrid(
                    gridState,
                    colsCount,
                    ImmutableArray(items),
                    padding,
                    { },
                    { position, viewProperties ->
                        fireEvent(RecommendsLongClickItemEvent(position, LiveSearchLongClickItemEvent(position, viewProperties).viewProperties))
                    },
                    screenWidth = width,
                )
            }
        }
    }

    /**
     * Each state type is subscribed to through provider.ofType. The default passed to
     * collectAsState is what the screen draws until that flow emits, for example an empty query
     * and unfocused search.
     */
    @Composable
    override fun ScreenContent(provider: BaseComposeScreen.FlowProvider) {
        val pagesState = provider.ofType(PagesScreenState::class.java).collectAsState(PagesScreenState())
        val tabsState = provider.ofType(TabsScreenState::class.java).collectAsState(TabsScreenState())
        Screen(
            pagesState = pagesState,
            screenState = provider.ofType(OnStartStopScreenState::class.java)
                .collectAsState(OnStartStopScreenState(0, 0)),
            tabsState = tabsState,
            currentTab = provider.ofType(CurrentTabState::class.java).collectAsState(CurrentTabState(0)),
            queryState = provider.ofType(SearchQueryState::class.java).collectAsState(SearchQueryState("")),
            focusState = provider.ofType(SearchFocusState::class.java).collectAsState(SearchFocusState(false)),
            iconState = provider.ofType(SearchQueryIconState::class.java).collectAsState(SearchQueryIconState()),
            inputTitleState = provider.ofType(TitleState::class.java).collectAsState(TitleState("")),
            inputState = provider.ofType(SearchInputState::class.java).collectAsState(SearchInputState()),
            liveSearchState = provider.ofType(LiveSearchHorizontalState::class.java)
                .collectAsState(LiveSearchHorizontalState()),
            recommendState = provider.ofType(LiveSearchRecommendsHorizontalState::class.java)
                .collectAsState(LiveSearchRecommendsHorizontalState())
        )
    }
}

/**
 * Lays the items out in a fixed number of columns, sized to the screen width, and routes clicks
 * and long clicks out by item index.
 */
@Composable
internal fun CollectionGrid(
    state: LazyGridState,
    columnsCount: Int,
    collectionItems: ImmutableArray<LiveSearchHorizontalItemState>,
    contentPadding: PaddingValues,
    onClick: (position: Int) -> Unit,
    onLongClick: (position: Int, viewProperties: ComposeViewProperties) -> Unit,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    // A single aspect ratio for every cell, so placeholder stubs take the same space as the
    // posters that replace them.
    val aspectRatio = DsPoster.Type.Poster.byWidth(screenWidth).aspectRatio

    // Wider gaps between cells on screens of at least 600dp
    val spacing = if (screenWidth >= 600.dp) {
        24.dp
    } else {
        8.dp
    }

    // The grid fills the space it is given and scrolls with the caller's state, which lets the
    // caller reset the scroll on a new query.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columnsCount),
        modifier = modifier
            .semantics {
                // Exposes the test tags as resource ids so UI automation tools can find the grid.
                testTagsAsResourceId = true
                testTag = "VerticalGrid"
            }
            .fillMaxSize(),
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing),
    ) {
        // Keys join the literal prefix, the index and the item id: index 3 with id "42" gives
        // "LiveSearchCatalogComposeScreen_342". Because the index is part of the key, an item that
        // moves position gets a new key.
        items(
            count = collectionItems.size,
            key = { i -> "LiveSearchCatalogComposeScreen_$i${collectionItems.array[i].id}" },
            contentType = { i ->
                val state = collectionItems.array[i]
                when {
                    state.posterUrl.isNullOrEmpty() || state.isPreloading -> 1
                    state.isModernContentItem -> 2
                    else -> 3
                }
            },
        ) { index ->
            val state = collectionItems.array[index]
            val imageUrl = state.posterUrl
            // The same test as content type 1, so a cell's declared type always matches what it
            // draws.
            if (imageUrl.isNullOrEmpty() || state.isPreloading) {
                DsKitStub(
                    testTag = "",
                    aspectRatio = aspectRatio,
                )
            } else {
                // The non-empty imageUrl is passed on, so the item does not have to handle a
                // missing poster.
                CollectionItem(
                    state = state,
                    pos = index,
                    imageUrl = imageUrl,
                    aspectRatio = aspectRatio,
                    onClick = onClick,
                    onLongClick = onLongClick,
                    screenWidth = screenWidth,
                )
            }
        }
    }
}

/**
 * Chooses between the modern item and the slim poster block from the item's flag. It wraps both
 * click callbacks so they report this cell's grid position.
 */
@Composable
internal fun CollectionItem(
    state: LiveSearchHorizontalItemState,
    pos: Int,
    imageUrl: String,
    aspectRatio: Float,
    onClick: (position: Int) -> Unit,
    onLongClick: (position: Int, viewProperties: ComposeViewProperties) -> Unit,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    val badgeStyle = DsTextBadge.Style.valueOf(state.textBadge?.styleName.orEmpty())
    val subscriptionBadgeStyle = DsSubscriptionBadge.Style.valueOf(
        state.badgeState?.style ?: ""
    )
    val subscriptionBadgeBrand = DsSubscriptionBadge.Brand.valueOf(
        state.badgeState?.brand ?: ""
    )
    // The same flag picks content type 2 over 3 in CollectionGrid, so the branches stay consistent
    // with the declared types.
    if (state.isModernContentItem) {
        ModernCollectionItem(
            imageUrl = imageUrl,
            aspectRatio = aspectRatio,
            badgeStyle = badgeStyle,
            badgeText = state.textBadge?.text.orEmpty(),
            subscriptionBadgeStyle = subscriptionBadgeStyle,
            subscriptionBadgeBrand = subscriptionBadgeBrand,
            title = state.title.orEmpty(),
            onClick = { onClick.invoke(pos) },
            modifier = modifier
                .semantics {
                    testTagsAsResourceId = true
                    testTag = "LiveSearchItem"
                },
            screenWidth = screenWidth,
            onLongClick = { onLongClick.invoke(pos, it) },
        )
    } else {
        // Unlike the modern item, the slim block also shows the poster footer title and the age
        // rating.
        DsKitSlimPosterBlock(
            title = state.title.orEmpty(),
            imageUrl = state.posterUrl.orEmpty(),
            blockType = DsSlimPosterBlock.Type.Poster,
            blockStatus = DsSlimPosterBlock.Status.Default,
            testTag = "LiveSearchItem",
            extraTitle = state.posterFooter?.title.orEmpty(),
            badgeText = state.textBadge?.text.orEmpty(),
            badgeStyle = badgeStyle,
            ageRating = state.ageRating,
            onClick = { onClick.invoke(pos) },
            onLongClick = { onLongClick.invoke(pos, it) },
            modifier = modifier
                .semantics {
                    // Only the resource-id flag is set here, because the block's test tag arrives
                    // through its testTag parameter.
                    testTagsAsResourceId = true
                }
        )
    }
}
