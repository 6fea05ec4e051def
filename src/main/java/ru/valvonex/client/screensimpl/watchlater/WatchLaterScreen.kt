/*
 * Renders the watch-later list as a grid with a header or, when the list is empty, as a header
 * over a centred stub text, both fed by the presenter's item and start/stop state flows. Each
 * recomposition derives flags from the current items state and re-registers the Up and Down focus
 * targets of one remembered DpadFocusController, then updates its grid bounds. A keyed effect
 * restores focus after the screen starts. User actions, visible ranges and load-more requests
 * leave the screen only as events passed to fireEvent.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.client.R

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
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
import ru.valvonex.models.screen.state.WatchLaterScreenItemsState
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogic
import ru.valvonex.uikit.compose.ApplyLoadNewDataLogic
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusedPosition
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tvFocusOffsetYPx
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Bound to WatchLaterScreenPresenter through the base class; the composables below only read state
 * and send events, never change the items themselves.
 */
class WatchLaterScreen @Inject constructor() : BaseComposeScreen(
    presenterClass = WatchLaterScreenPresenter::class.java
) {
    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // Until the flows emit, an empty items state and a start count of 0 are used, so the first
        // frame shows the empty layout and skips focus restoration.
        Screen(
            watchLaterScreenItems = flowProvider.ofType(WatchLaterScreenItemsState::class.java)
                .collectAsState(initial = WatchLaterScreenItemsState()),
            startScreenState = flowProvider.ofType(OnStartStopScreenState::class.java).collectAsState(
                initial = OnStartStopScreenState(0, 0)
            )
        )
    }

    //region @Screen
    @Composable
    fun Screen(
        watchLaterScreenItems: State<WatchLaterScreenItemsState>,
        startScreenState: State<OnStartStopScreenState>
    ) {
        val screenWidthDp = screenWidthDp()
        val lazyState = rememberLazyListState()
        val gridConfig = GridConfig.LocalEven.current
        val marginDp = gridConfig.startEndColumnMarginDp
        // Half the grid columns become the number of items per row, e.g. 12 columns give 6 items
        // per row; the value is used as a column count despite its name.
        val rowsCount = gridConfig.columnsCount / 2
        val isShowRegistrationButton = remember { mutableStateOf(false) }
        // Recomputed on every recomposition; true only when motivationState is non-null and
        // reports registration as visible.
        isShowRegistrationButton.value = watchLaterScreenItems.value.motivationState?.isRegistrationVisible == true

        val isEmptyScreen = remember { mutableStateOf(false) }
        isEmptyScreen.value = watchLaterScreenItems.value.itemStates.isEmpty()

        // False for an empty list; true only when the last item is a preloading placeholder, which
        // also drives the load-more logic below.
        val loadMore = watchLaterScreenItems.value.itemStates.lastOrNull()?.isPreloading == true

        val goUpButtonVisibilityThreshold = watchLaterScreenItems.value.goUpButtonVisibilityThreshold
        val registrationButtonId =
            rememberFocusRequesterLambda(position = DpadFocusedPosition.Up)
        // Only read in this method and handed to WatchLaterGrid as isGoUpButtonShown.
        val isShowGoUpButton = remember { mutableStateOf(false) }
        val buttonId = rememberFocusRequesterLambda(position = DpadFocusedPosition.Down)
        val scope = rememberCoroutineScope()
        val tvFocusOffsetYPx = tvFocusOffsetYPx()
        val focusManager = LocalFocusManager.current

        // Created once per composition, so the scope, focus manager and focus offset captured on
        // the first pass stay in use afterwards.
        val dpadFocusController = remember {
            DpadFocusController(
                mScope = scope,
                focusManager = focusManager,
                lazyStateY = lazyState,
                onBackPressed = { fireEvent(BackEvent()) },
                offsetYPx = tvFocusOffsetYPx,
            )
        }
        // Up navigation targets the registration button only while it is shown; otherwise the Up
        // mapping is dropped so focus cannot move to a button that is absent.
        if (isShowRegistrationButton.value) {
            dpadFocusController.setFocusRequesterForPosition(
                position = DpadFocusedPosition.Up,
                focusRequester = registrationButtonId()
            )
        } else {
            dpadFocusController.removeFocusRequesterForPosition(
                position = DpadFocusedPosition.Up
            )
        }
        // Down navigation targets the go-up button only while isShowGoUpButton is true, mirroring
        // the Up handling above.
        if (isShowGoUpButton.value) {
            dpadFocusController.setFocusRequesterForPosition(
                position = DpadFocusedPosition.Down,
                focusRequester = buttonId()
            )
        } else {
            dpadFocusController.removeFocusRequesterForPosition(
                position = DpadFocusedPosition.Down
            )
        }
        // Runs on every recomposition so the controller's grid bounds track the current item
        // count, e.g. 6 per row with 20 items.
        dpadFocusController.updateLastIndexXYForGrid(
            xAmountOfItems = rowsCount,
            yAmountOfItems = watchLaterScreenItems.value.itemStates.size
        )

        // && binds before ||, so restoration is set up when the stub is hidden and items exist, or
        // whenever registration is visible.
        if (!watchLaterScreenItems.value.showStub && watchLaterScreenItems.value.itemStates.isNotEmpty() ||
            isShowRegistrationButton.value
        ) {
            val startCount = startScreenState.value.countStart
            // Restarts on a new start count, a changed item count or a change in registration
            // visibility.
            LaunchedEffect(
                key1 = startCount,
                key2 = watchLaterScreenItems.value.itemStates.size,
                key3 = isShowRegistrationButton.value
            ) {
                // Start count 0, the initial value, means the screen has not started yet, so
                // nothing is restored.
                if (startCount <= 0) return@LaunchedEffect
                // The flag is true when the list is empty, registration is hidden or this is the
                // first start; e.g. 5 items, registration shown and start count 2 give false.
                dpadFocusController.findAndRestoreFocusAfterDelay(
                    300L,
                    watchLaterScreenItems.value.itemStates.isEmpty() || !isShowRegistrationButton.value || startCount == 1,
                )
                // With nothing to show, focus goes to the registration button
                if (watchLaterScreenItems.value.itemStates.isEmpty() && isShowRegistrationButton.value) {
                    // The request runs inside launchSafe, within the effect's coroutine.
                    launchSafe {
                        registrationButtonId().nativeFocusRequester().requestFocus()
                    }
                }
            }
        }

        // Empty layout: the header is drawn above a full-size box that centres the stub string.
        if (isEmptyScreen.value) {
            // Keyed on the screen instance so the same lambda objects survive recompositions.
            val onLoginButtonVisible = remember(this) { { fireEvent(LoginButtonVisibleEvent(true)) } }
            val onLoginButtonClick = remember(this) { { fireEvent(LoginButtonClickEvent()) } }
            Header(
                paddingStartEnd = marginDp,
                isRegistrationVisible = isShowRegistrationButton.value,
                onShowEvent = onLoginButtonVisible,
                onRegistrationButtonClick = onLoginButtonClick,
                registrationButtonFocus = registrationButtonId,
                modifier = Modifier
            )
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                DsKitTextView(
                    style = DsTypo.metioche,
                    color = DsColor.axum.color,
                    testTag = formatTestTag("EmptyHistoryText"),
                    modifier = Modifier,
                    text = stringResource(id = R.string.watch_later_stub)
                )
            }
        } else {
            // The clicked position goes to the presenter unchanged as
            // UserlistItemClickEvent.position.
            val onItemClick = remember(this) { { id: Int -> fireEvent(UserlistItemClickEvent(position = id)) } }
            WatchLaterGrid(
                paddingStartEnd = marginDp,
                screenWidth = screenWidthDp,
                columnsCount = rowsCount,
                goUpButtonVisibilityThreshold = goUpButtonVisibilityThreshold,
                isGoUpButtonShown = isShowGoUpButton,
                modifier = Modifier,
                goUpButtonFocus = buttonId,
                onClick = onItemClick,
                header = {
                    val onLoginButtonVisible = remember(this) { { fireEvent(LoginButtonVisibleEvent(true)) } }
                    val onLoginButtonClick = remember(this) { { fireEvent(LoginButtonClickEvent()) } }
                    Header(
                        paddingStartEnd = marginDp,
                        isRegistrationVisible = isShowRegistrationButton.value,
                        onShowEvent = onLoginButtonVisible,
                        onRegistrationButtonClick = onLoginButtonClick,
                        registrationButtonFocus = registrationButtonId,
                        modifier = Modifier
                    )
                },
                dpad = dpadFocusController,
                watchLaterItems = ImmutableArray(watchLaterScreenItems.value.itemStates),
                // A trailing preloading item is the stub of the next page.
                isLastElementStub = loadMore
            )

            // Forwards the first and last visible positions as one ItemsVisibleScreenEvent.
            val onItemVisible = remember(this) { { start: Int, end: Int ->
                fireEvent(ItemsVisibleScreenEvent(
                        fromPosition = start,
                        toPosition = end
                    )
                )
            } }

            // countOfItemsBeforeGrid is 1 because the header occupies the first lazy item;
            // positions in Constants.ITEMS_FILTER are filtered out before reporting.
            lazyState.ApplyItemsVisibleChangedLogic(
                columns = rowsCount,
                countOfItemsBeforeGrid = 1,
                filter = { it !in Constants.ITEMS_FILTER },
                eventDelegate = onItemVisible
            )
        }
        if (!isEmptyScreen.value) {
            // Load-more detection is attached only to the grid layout, while the stub is hidden
            // and the last item is a preloading placeholder.
            if (!watchLaterScreenItems.value.showStub && loadMore) {
                val onLoadNewData = remember(this) { { length: Int -> fireEvent(LoadNewDataEvent(length)) } }
                // Gets the current item count and row width, and sends the count it computes as
                // LoadNewDataEvent.
                lazyState.ApplyLoadNewDataLogic(
                    size = watchLaterScreenItems.value.itemStates.size,
                    columns = rowsCount,
                    eventDelegate = onLoadNewData
                )
            }
        }
    }
    //endregion
}
