// FocusRequester.focus() is internal to compose-ui
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import javax.inject.Inject

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screens.event.LoginButtonClickEvent
import ru.valvonex.client.screens.event.LoginButtonVisibleEvent
import ru.valvonex.client.screens.event.UserlistItemClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.HistoryRecyclerState
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogic
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusedPosition
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tvFocusOffsetYPx
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.valvonex.client.R
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.dskt.generated.group.DsBlankBroadPosterBlock
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.HistoryItemState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.dpad
import ru.valvonex.uikit.compose.gridItems
import ru.valvonex.uikit.compose.ds.DsKitBlankBroadPosterBlock
import ru.valvonex.uikit.compose.ds.DsKitBroadPosterBlock
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.tools.accessibility.describedInteractionHandler

/**
 * Renders the history screen as a Compose list: a header, a grid of history posters, a spacer and
 * an optional go-up button, all driven by a D-pad focus controller. ScreenContent collects two
 * typed flows from the provider and passes the resulting states to Screen. Screen rebuilds its
 * derived flags on each composition and chooses between the empty text and HistoryGrid.
 * HistoryGrid lays out the rows, and RowItem picks a blank or a full poster for each cell.
 * HistoryGrid writes the go-up flag, and Screen reads it to register the Down focus target, so the
 * two share that state across compositions; user actions leave as events through fireEvent.
 */
class HistoryScreen @Inject constructor() : BaseComposeScreen(HistoryScreenPresenter::class.java) {

    /**
     * Reads data and onStartStopScreenState on each composition, so any new HistoryRecyclerState
     * or start/stop state recomposes the whole screen and re-registers focus targets on the same
     * controller.
     */
    @Composable
    fun Screen(data: State<HistoryRecyclerState>, onStartStopScreenState: State<OnStartStopScreenState>) {
        val screenWidth = screenWidthDp()
        // This one list state is shared by the focus controller, the grid's LazyColumn, the
        // visibility reporting and the paging effect, so all of them see the same scroll position.
        val lazyListState = rememberLazyListState()

        //region #STUFFCONSTANTS
        val gridConfig = GridConfig.LocalEven.current
        val startEndColumnMargin = gridConfig.startEndColumnMarginDp
        val globalMarginDp = startEndColumnMargin
        // Each grid row holds half of the layout grid's columns, using integer division: 8 columns
        // give 4 cells per row, and 7 give 3.
        val columnsCount = gridConfig.columnsCount / 2
        //endregion

        //region #INTERACTIVEELEMENTS
        val isRegistrationVisible = remember { mutableStateOf(false) }
        val isEmptyValue = remember { mutableStateOf(false) }
        // The remembered state only carries the latest value; it is overwritten from the item list
        // on every composition.
        isEmptyValue.value = data.value.itemStates.isEmpty()

        // A missing motivationState counts as the registration prompt being hidden.
        val isRegistrationVisibleMutable = data.value.motivationState?.isRegistrationVisible ?: false
        isRegistrationVisible.value = isRegistrationVisibleMutable

        // A trailing item flagged isPreloading marks a loading stub at the end of the list; an
        // empty list gives false.
        val isPreloadingItem = data.value.itemStates.lastOrNull()?.isPreloading ?: false
        val goUpButtonVisibilityThreshold = data.value.goUpButtonVisibilityThreshold
        val registrationButtonFocusRequester = rememberFocusRequesterLambda(DpadFocusedPosition.Up)
        // HistoryGrid sets this flag when it decides whether to show the go-up button; Screen
        // reads it on the next composition to register the Down focus target.
        val isGoUpButtonVisible = remember { mutableStateOf(false) }
        val goUpButtonFocusRequester = rememberFocusRequesterLambda(DpadFocusedPosition.Down)
        //endregion

        //region #DPADCONTROLLER
        val coroutineScope = rememberCoroutineScope()
        // remember below has no keys, so the controller keeps the scope, focus manager, list state
        // and offset from its first composition.
        val tvFocusOffsetY = tvFocusOffsetYPx()
        val dpadFocusManager = LocalFocusManager.current
        val dpadFocusController = remember {
            DpadFocusController(
                mScope = coroutineScope,
                focusManager = dpadFocusManager,
                lazyStateY = lazyListState,
                onBackPressed = { fireEvent(BackEvent()) },
                offsetYPx = tvFocusOffsetY,
                mEnableScrollToFocus = true
            )
        }
        // D-pad handling is switched off whenever the screen is not active, and switched on again
        // when it becomes active.
        dpadFocusController.isEnabled = onStartStopScreenState.value.isScreenActive()
        when (isRegistrationVisible.value) {
            // The registration button is the Up focus target only while the prompt is visible;
            // otherwise the Up slot is cleared.
            true -> dpadFocusController.setFocusRequesterForPosition(DpadFocusedPosition.Up, registrationButtonFocusRequester())
            else -> dpadFocusController.removeFocusRequesterForPosition(DpadFocusedPosition.Up)
        }
        when (isGoUpButtonVisible.value) {
            // The go-up button is the Down focus target only while HistoryGrid reports it as
            // shown.
            true -> dpadFocusController.setFocusRequesterForPosition(DpadFocusedPosition.Down, goUpButtonFocusRequester())
            else -> dpadFocusController.removeFocusRequesterForPosition(DpadFocusedPosition.Down)
        }
        // The row size and the current item count are pushed to the controller on every
        // composition, so its grid bounds follow the list as pages load.
        dpadFocusController.updateLastIndexXYForGrid(columnsCount, data.value.itemStates.count())
        //endregion

        if (!data.value.showStub && data.value.itemStates.count() != 0 || isRegistrationVisible.value) {
            val countStartValue = onStartStopScreenState.value.countStart
            // The effect restarts when the start count, the item count or the prompt visibility
            // changes, which re-runs focus restoration after each restart of the screen and each
            // page load.
            LaunchedEffect(key1 = countStartValue, data.value.itemStates.count(), isRegistrationVisible.value) {
                // A start count of zero, which is the initial OnStartStopScreenState passed by
                // ScreenContent, restores no focus.
                if (countStartValue > 0) {
                    // On the first start, or with no items, focus goes to the first item; on a
                    // later start with items, for example count 2 with 5 items, the previous focus
                    // is restored instead.
                    val focusFirstItem = countStartValue == 1 || data.value.itemStates.count() == 0
                    dpadFocusController.findAndRestoreFocusAfterDelay(
                        delayMs = 300L,
                        moveToFirstItem = focusFirstItem,
                    )
                    // With no items and only the registration prompt, the button is focused
                    // directly, because there is no grid cell to receive focus.
                    if (data.value.itemStates.count() == 0 && isRegistrationVisible.value) {
                        launchSafe {
                            registrationButtonFocusRequester().requestFocus()
                        }
                    }
                }
            }
        }

        //region Interactive elements
        when (isEmptyValue.value) {
            true -> {
                // Keyed on the screen instance, so the lambda stays the same across recompositions
                // and does not force Header to recompose.
                val onLoginButtonVisibleLambda = remember(this) { { fireEvent(LoginButtonVisibleEvent(isVisible = true)) } }
                val onLoginButtonClickLambda = remember(this) { { fireEvent(LoginButtonClickEvent()) } }

                // The header is still shown on an empty list, so the registration prompt can
                // appear above the empty text.
                Header(
                    paddingStartEnd = globalMarginDp,
                    isRegistrationVisible = isRegistrationVisible.value,
                    onShowEvent = onLoginButtonVisibleLambda,
                    onRegistrationButtonClick = onLoginButtonClickLambda,
                    registrationButtonFocus = registrationButtonFocusRequester,
                    modifier = Modifier
                )
                // The empty text is centered in the space that fills the rest of the screen.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    DsKitTextView(
                        modifier = Modifier,
                        typo = DsTypo.metioche,
                        text = stringResource(R.string.history_empty),
                        color = DsColor.axum.color,
                        testTag = formatTestTag("EmptyHistoryText")
                    )
                }
            }

            false -> {
                // The items are wrapped on each composition before they go to the grid.
                val itemsListValue = ImmutableArray(data.value.itemStates)

                // RowItem calls this with the cell's grid position, so the event carries that
                // position.
                val onItemClickLambda = remember(this) { { itemId: Int -> fireEvent(UserlistItemClickEvent(itemId)) } }
                val onLoginButtonVisibleLambda = remember(this) { { fireEvent(LoginButtonVisibleEvent(isVisible = true)) } }
                val onLoginButtonClickLambda = remember(this) { { fireEvent(LoginButtonClickEvent()) } }

                HistoryGrid(
                    historyItems = itemsListValue,
                    paddingStartEnd = globalMarginDp,
                    screenWidth = screenWidth,
                    columnsCount = columnsCount,
                    onClick = onItemClickLambda,
                    goUpButtonVisibilityThreshold = goUpButtonVisibilityThreshold,
                    isGoUpButtonShown = isGoUpButtonVisible,
                    goUpButtonFocus = goUpButtonFocusRequester,
                    header = {
                        Header(
                            paddingStartEnd = globalMarginDp,
                            isRegistrationVisible = isRegistrationVisible.value,
                            onShowEvent = onLoginButtonVisibleLambda,
                            onRegistrationButtonClick = onLoginButtonClickLambda,
                            registrationButtonFocus = registrationButtonFocusRequester,
                            modifier = Modifier
                        )
                    },
                    isLastElementStub = isPreloadingItem,
                    dpad = dpadFocusController,
                    modifier = Modifier
                )
                // countOfItemsBeforeGrid is 1 because the header occupies list index 0 before the
                // first grid row; items whose id is in Constants.ITEMS_FILTER are left out before
                // the visible range is reported.
                lazyListState.ApplyItemsVisibleChangedLogic(
                    columns = columnsCount,
                    countOfItemsBeforeGrid = 1,
                    filter = { itemId ->
                        Constants.ITEMS_FILTER.contains(itemId).not()
                    },
                    eventDelegate = { first: Int, last: Int ->
                        fireEvent(ItemsVisibleScreenEvent(fromPosition = first, toPosition = last))
                    }
                )
            }
        }

        // Paging runs only when the list is non-empty, the stub is not shown and the last item is
        // a preloading placeholder; once one of these is false, the effect leaves composition and
        // its collection is cancelled.
        when (isEmptyValue.value.not() && data.value.showStub.not() && isPreloadingItem) {
            true -> LaunchedEffect(lazyListState) {
                // The flow emits 0 while the viewport is away from the end of the list, and the
                // total item count once the end is in view. The filter drops the zeros. The custom
                // comparison treats a repeated count as a duplicate only while itemStates.count()
                // / columnsCount is greater than it. For example, with 40 items and 4 columns that
                // quotient is 10, so a repeated 20 is emitted again.
                snapshotFlow {
                    val layoutInfo = lazyListState.layoutInfo
                    val visibleItemsInfo = layoutInfo.visibleItemsInfo

                    val visibleItemsCount = visibleItemsInfo.count()
                    val lastVisibleItemIndex = visibleItemsInfo.lastOrNull()?.index ?: -1
                    val totalItemsCount = layoutInfo.totalItemsCount

                    // Example: 20 items, 6 visible, last visible index 10 gives 10 < 14, so 0 is
                    // emitted; last visible index 16 gives the total, 20. If fewer items exist
                    // than fit on screen, the total is emitted at once.
                    if (lastVisibleItemIndex < totalItemsCount - visibleItemsCount && totalItemsCount >= visibleItemsCount)
                        0
                    else
                        totalItemsCount
                }
                    .filter { index -> index > 0 }
                    .distinctUntilChanged { first, second ->
                        (first == second && data.value.itemStates.count() / columnsCount > first)
                    }
                    .collect { itemsCount -> fireEvent(LoadNewDataEvent(itemsCount)) }
            }

            else -> {}
        }
    }

    /**
     * The fallback values give the first frame an empty state with a start count of 0, so nothing
     * is focused before real states arrive.
     */
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        Screen(
            data = provider.ofType(HistoryRecyclerState::class.java).collectAsState(HistoryRecyclerState()),
            onStartStopScreenState = provider.ofType(OnStartStopScreenState::class.java).collectAsState(OnStartStopScreenState(0, 0))
        )
    }
}

/**
 * Shows the collection title and, when registration is visible, a motivation text and a
 * registration button that use the same focus requester Screen registers as the Up target.
 */
@Composable
private fun Header(
    paddingStartEnd: Dp,
    isRegistrationVisible: Boolean,
    onShowEvent: () -> Unit,
    onRegistrationButtonClick:() -> Unit,
    registrationButtonFocus: () -> DpadFocusRequester,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = Modifier.fillMaxWidth(1f)
    ) {
        // The title column gets the side margins and top spacing; the outer Box only stretches it
        // to full width.
        Column(
            modifier = modifier
                .fillMaxWidth(1f)
                .padding(
                    start = paddingStartEnd,
                    top = dimenResource(R.dimen.ds_spacingXXl).dp,
                    end = paddingStartEnd,
                )
        ) {
            // The third positional argument is the test tag built by the current screen's format.
            DsKitTextView(
                typo = DsTypo.menippe,
                color = DsColor.sofia.color,
                LocalScreen.current.format("Title"),
                modifier = Modifier.padding(bottom = dimenResource(R.dimen.ds_spacingM).dp),
                text = stringResource(R.string.history_colletion_title)
            )

            // When the prompt is hidden, none of its content is composed, so a later reappearance
            // enters composition again and fires onShowEvent once more.
            if (isRegistrationVisible) {
                Column(
                    modifier = Modifier
                        .testTag("Column")
                        .fillMaxWidth(1f)
                        .padding(bottom = dimenResource(R.dimen.ds_spacing2Xl).dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    DsKitTextView(
                        typo = DsTypo.clymenti,
                        color = DsColor.sofala.color,
                        LocalScreen.current.format("RegisterMotivationText"),
                        modifier = Modifier,
                        text = stringResource(R.string.history_registration_motivation_message)
                    )

                    // Runs once when this block enters composition while registration is visible,
                    // so onShowEvent fires once per display.
                    LaunchedEffect(Unit) {
                        onShowEvent()
                    }

                    // The focus lambda is the registration requester, so D-pad Up and the
                    // empty-list focus path in Screen both land here.
                    DsKitButton(
                        modifier = Modifier,
                        size = DsButton.Size.Shinnok,
                        style = DsButton.Style.Makoto,
                        onClick = onRegistrationButtonClick,
                        focusRequester = registrationButtonFocus,
                        text = buildAnnotatedString { append(stringResource(R.string.history_registration_button)) },
                        testTag = "History-RegistrationButton"
                    )
                }
            }
        }
    }
}

/**
 * Lays out the header, the item grid, a spacer and, for long lists, the go-up button in one
 * LazyColumn. It derives the cell width from the measured width and writes isGoUpButtonShown back
 * for Screen.
 */
@Composable
private fun HistoryGrid(
    columnsCount: Int,
    historyItems: ImmutableArray<HistoryItemState>,
    paddingStartEnd: Dp,
    goUpButtonFocus: () -> DpadFocusRequester,
    dpad: DpadFocusController,
    isGoUpButtonShown: MutableState<Boolean>,
    isLastElementStub: Boolean,
    header: @Composable () -> Unit,
    onClick: (Int) -> Unit,
    goUpButtonVisibilityThreshold: Int,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    val density = LocalDensity.current
    // The width starts as an estimate from the screen width converted to pixels and is replaced by
    // the measured width once the LazyColumn is placed.
    var gridWidth by remember {
        mutableStateOf((density.density * screenWidth.value).roundToInt())
    }
    val spacing: Dp = 16.dp
    // Cell width: the measured grid width split into columns, minus the side paddings and the gaps between cells
    val itemWidthDp by remember {
        // Example at density 1: gridWidth 1200 px with 4 columns gives 300 dp; 48 dp padding takes
        // 96 / 4 = 24; three 16 dp gaps take 48 / 4 = 12, which leaves 264 dp. Only gridWidth is
        // read as state, so a change in padding or column count is not picked up.
        derivedStateOf {
            (density.run { (gridWidth / columnsCount).toDp().value } -
                    paddingStartEnd.value * 2 / columnsCount -
                    (columnsCount - 1) * spacing.value.toInt() / columnsCount).dp
        }
    }

    // The dpad modifier routes key handling to the controller, and the scroll state is taken from
    // the controller, so focus scrolling and the list move together.
    LazyColumn(
        modifier = modifier
            .testTag("LazyColumn")
            .dpad(dpad)
            .onGloballyPositioned { coordinates ->
                gridWidth = coordinates.size.width
            }
            .fillMaxSize(),
        state = dpad.lazyStateY ?: LazyListState(),
        verticalArrangement = Arrangement.spacedBy(spacing)
    ){
        // The header sits at index 0, which matches countOfItemsBeforeGrid = 1 in Screen.
        item(key = "header") { header() }

        // Rows are keyed by each item's uniqueId. A flat position maps to a focus cell by row and
        // column: position 7 with 3 columns is row 2, column 1.
        gridItems(
            columnsCount = columnsCount,
            items = historyItems,
            key = { topic -> topic.uniqueId.toLong() },
            paddingLeft = paddingStartEnd,
            horizontalSpacing = spacing
        ) { itemIndex, _, _, _ ->

            RowItem(
                historyItems = historyItems,
                position = itemIndex,
                itemWidthDp = itemWidthDp,
                onClick = onClick,
                screenWidth = screenWidth,
                focusRequesterProvider = { position ->
                    val rowIndex = position / columnsCount
                    val columnIndex = position % columnsCount
                    dpad.focusRequester(rowIndex, columnIndex)
                }
            )
        }

        // Adds fixed space between the last grid row and the go-up button.
        item(key = "spacer") { Spacer(Modifier.height(16.dp)) }

        // The go-up button is shown only for long enough lists; a trailing stub keeps it hidden unless it is already shown
        if (!isLastElementStub || isGoUpButtonShown.value) {
            // With a threshold of 20, 25 items show the button, 20 do not. A stub at the end keeps
            // a hidden button hidden, but a button that is already shown stays while the count is
            // above the threshold.
            if (historyItems.size > goUpButtonVisibilityThreshold) {
                isGoUpButtonShown.value = true

                item(key = "go_up_button") {
                    ButtonGoUp(dpad, paddingStartEnd, goUpButtonFocus)
                }
            } else
                isGoUpButtonShown.value = false
        } else
            isGoUpButtonShown.value = false
    }
}

/**
 * Picks the item at position; a missing image gives a blank poster, otherwise a full HistoryItem
 * with the D-pad focus requester for its cell. A click reports the position.
 */
@Composable
private fun RowItem(
    historyItems: ImmutableArray<HistoryItemState>,
    position: Int,
    itemWidthDp: Dp,
    onClick: (Int) -> Unit,
    screenWidth: Dp,
    focusRequesterProvider: (Int) -> (() -> DpadFocusRequester)
) {
    // Keyed on the element itself, so a new state object at this position is picked up.
    val historyItem = remember(historyItems.array[position]) {
        historyItems.array[position]
    }

    // A null URL becomes an empty string, which selects the blank poster branch below.
    val imageUrl = remember(historyItem) { historyItem.imageUrl ?: "" }

    if (imageUrl.isEmpty()) {
        // The blank poster gets no focus requester from the controller, only the click handler
        // with the position.
        DsKitBlankBroadPosterBlock(
            type = DsBlankBroadPosterBlock.Type.PosterEven(),
            variant = DsBlankBroadPosterBlock.Variant.Grax,
            hasExtra = true,
            hasDetails = true,
            hasFooter = false,
            itemWidth = itemWidthDp,
            testTag = "",
            modifier = Modifier.width(itemWidthDp),
            onClick = { onClick(position) }
        )
    } else
        HistoryItem(
            state = historyItem,
            imageUrl = imageUrl,
            modifier = Modifier.width(itemWidthDp),
            testTag = "HistoryItem_$position",
            onClick = { onClick(position) },
            screenWidth = screenWidth,
            focusRequester = focusRequesterProvider(position)
        )
}

/**
 * Shows a full-width button whose click sends D-pad focus back to the first grid item through the
 * controller.
 */
@Composable
fun ButtonGoUp(
    dpad: DpadFocusController,
    paddingStartEnd: Dp,
    focusRequester: () -> DpadFocusRequester,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .padding(
                start = paddingStartEnd,
                end = paddingStartEnd
            )
            .fillMaxWidth(1f)
    ) {
        DsKitButton(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 40.dp, bottom = 80.dp),
            size = DsButton.Size.Shinnok,
            style = DsButton.Style.Makoto,
            onClick = {
                dpad.moveFocusToFirstItem()
            },
            focusRequester = focusRequester,
            text = buildAnnotatedString { append(stringResource(R.string.history_collection_button_go_up)) },
            testTag = "History-GoUpButton",
            textAlign = DsButton.TextAlign.Center,
            isLoading = false,
        )
    }
}

/**
 * Maps a HistoryItemState onto a poster block, with missing title, subtitle and details shown as
 * empty strings. The given focus requester and click handler are passed through, and all auxiliary
 * fields and badges are turned off.
 */
@Composable
fun HistoryItem(
    state: HistoryItemState,
    imageUrl: String,
    testTag: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda()
) {
    DsKitBroadPosterBlock(
        type = DsBroadPosterBlock.Type.PosterEven(),
        variant = DsBroadPosterBlock.Variant.Grax,
        status = DsBroadPosterBlock.Status.Default,
        title = state.title ?: "",
        extraVisible = true,
        extra = state.subtitle ?: "",
        auxCaptionVisible = false,
        auxCaption = "",
        auxInfoVisible = false,
        auxInfo = "",
        detailsVisible = true,
        details = state.details ?: "",
        footer = "",
        posterUrl = imageUrl,
        number = null,
        badgeText = null,
        badgeStyle = DsTextBadge.Style.Non,
        upcoming = false,
        locked = false,
        testTag = testTag,
        modifier = modifier,
        outlined = true,
        widthDp = screenWidth,
        focusRequesterProvider = focusRequester,
        clickHandler = describedInteractionHandler("", null, onClick),
    )
}
