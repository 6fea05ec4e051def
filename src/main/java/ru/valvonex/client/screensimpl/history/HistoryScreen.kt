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

class HistoryScreen @Inject constructor() : BaseComposeScreen(HistoryScreenPresenter::class.java) {

    @Composable
    fun Screen(data: State<HistoryRecyclerState>, onStartStopScreenState: State<OnStartStopScreenState>) {
        val screenWidth = screenWidthDp()
        val lazyListState = rememberLazyListState()

        //region #STUFFCONSTANTS
        val gridConfig = GridConfig.LocalEven.current
        val startEndColumnMargin = gridConfig.startEndColumnMarginDp
        val globalMarginDp = startEndColumnMargin
        // Integer division keeps half the grid columns, e.g. 12 gives 6 and 5 gives 2.
        val columnsCount = gridConfig.columnsCount / 2
        //endregion

        //region #INTERACTIVEELEMENTS
        val isRegistrationVisible = remember { mutableStateOf(false) }
        val isEmptyValue = remember { mutableStateOf(false) }
        // Reassigned on each recomposition so the remembered state tracks the latest data.
        isEmptyValue.value = data.value.itemStates.isEmpty()

        val isRegistrationVisibleMutable = data.value.motivationState?.isRegistrationVisible ?: false
        isRegistrationVisible.value = isRegistrationVisibleMutable

        val isPreloadingItem = data.value.itemStates.lastOrNull()?.isPreloading ?: false
        val goUpButtonVisibilityThreshold = data.value.goUpButtonVisibilityThreshold
        val registrationButtonFocusRequester = rememberFocusRequesterLambda(DpadFocusedPosition.Up, "RegistrationButton")
        val isGoUpButtonVisible = remember { mutableStateOf(false) }
        val goUpButtonFocusRequester = rememberFocusRequesterLambda(DpadFocusedPosition.Down, "GoUpButton")
        //endregion

        //region #DPADCONTROLLER
        val coroutineScope = rememberCoroutineScope()
        val tvFocusOffsetY = tvFocusOffsetYPx()
        val dpadFocusManager = LocalFocusManager.current
        // Built once, so the scope, focus manager and offset come from the first composition.
        val dpadFocusController = remember {
            DpadFocusController(
                coroutineScope = coroutineScope,
                dpadFocusManager = dpadFocusManager,
                gridLazyListState = lazyListState,
                onGoBackBec = { fireEvent(BackEvent()) },
                focusOffsetPx = tvFocusOffsetY,
                needScrollToYWhenFocused = true
            )
        }
        // D-pad handling is off while the screen is not active.
        dpadFocusController.isEnabled = onStartStopScreenState.value.isScreenActive
        // The Up target is registered only while the registration button is shown, so D-pad Up
        // never aims at an absent button.
        when (isRegistrationVisible.value) {
            true -> dpadFocusController.setFocusRequesterForPosition(DpadFocusedPosition.Up, registrationButtonFocusRequester())
            else -> dpadFocusController.removeFocusRequesterForPosition(DpadFocusedPosition.Up)
        }
        // The Down target follows the go-up button's visibility, which HistoryGrid updates.
        when (isGoUpButtonVisible.value) {
            true -> dpadFocusController.setFocusRequesterForPosition(DpadFocusedPosition.Down, goUpButtonFocusRequester())
            else -> dpadFocusController.removeFocusRequesterForPosition(DpadFocusedPosition.Down)
        }
        // Runs on every recomposition so the grid bounds follow newly loaded items.
        dpadFocusController.updateLastIndexXYForGrid(columnsCount, data.value.itemStates.count())
        //endregion

        if (!data.value.showStub && data.value.itemStates.count() != 0 || isRegistrationVisible.value) {
            val countStartValue = onStartStopScreenState.value.countStart
            // Reruns on each screen start, on item count changes and when registration visibility
            // flips.
            LaunchedEffect(key1 = countStartValue, data.value.itemStates.count(), isRegistrationVisible.value) {
                if (countStartValue > 0) {
                    // The first item gets focus on the first start or when there are no items.
                    // Later starts restore the earlier focus instead.
                    val focusFirstItem = countStartValue == 1 || data.value.itemStates.count() == 0
                    dpadFocusController.findAndRestoreFocusAfterDelay(
                        delayMS = 300L,
                        fromFocusReq = focusFirstItem,
                        skipAddToStack = true
                    )
                    // With no items the only focus target is the registration button, so it is
                    // focused directly.
                    if (data.value.itemStates.count() == 0 && isRegistrationVisible.value) {
                        launchSafe {
                            registrationButtonFocusRequester().nativeFocusRequester().focus()
                        }
                    }
                }
            }
        }

        //region Interactive elements
        when (isEmptyValue.value) {
            true -> {
                // Keyed on the screen instance so the lambdas stay stable across recompositions.
                val onLoginButtonVisibleLambda = remember(this) { { fireEvent(LoginButtonVisibleEvent(needScroll = true)) } }
                val onLoginButtonClickLambda = remember(this) { { fireEvent(LoginButtonClickEvent()) } }

                Header(
                    globalMargin = globalMarginDp,
                    isRegistrationVisibleValue = isRegistrationVisible.value,
                    onLoginButtonVisible = onLoginButtonVisibleLambda,
                    onLoginButtonClick = onLoginButtonClickLambda,
                    registrationFocusRequester = registrationButtonFocusRequester,
                    modifier = Modifier
                )
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    DsKitTextView(
                        modifier = Modifier,
                        typo = DsTypo.metioche,
                        text = stringResource(2132018995),
                        color = DsColor.axum.color,
                        testTag = formatTestTag("EmptyHistoryText")
                    )
                }
            }

            false -> {
                val itemsListValue = ImmutableArray(data.value.itemStates)

                val onItemClickLambda = remember(this) { { itemId: Int -> fireEvent(UserlistItemClickEvent(itemId)) } }
                val onLoginButtonVisibleLambda = remember(this) { { fireEvent(LoginButtonVisibleEvent(needScroll = true)) } }
                val onLoginButtonClickLambda = remember(this) { { fireEvent(LoginButtonClickEvent()) } }

                HistoryGrid(
                    items = itemsListValue,
                    globalMargin = globalMarginDp,
                    screenWidth = screenWidth,
                    columnsCount = columnsCount,
                    onItemClick = onItemClickLambda,
                    scrollThresholdValue = goUpButtonVisibilityThreshold,
                    isGoUpButtonVisible = isGoUpButtonVisible,
                    goUpButtonFocusRequester = goUpButtonFocusRequester,
                    header = {
                        Header(
                            globalMargin = globalMarginDp,
                            isRegistrationVisibleValue = isRegistrationVisible.value,
                            onLoginButtonVisible = onLoginButtonVisibleLambda,
                            onLoginButtonClick = onLoginButtonClickLambda,
                            registrationFocusRequester = registrationButtonFocusRequester,
                            modifier = Modifier
                        )
                    },
                    isPreloading = isPreloadingItem,
                    dpadFocusController = dpadFocusController,
                    modifier = Modifier
                )
                // Items whose id is in Constants.ITEMS_FILTER are left out of the visibility
                // reports.
                lazyListState.ApplyItemsVisibleChangedLogic(
                    gridColumnsCount = columnsCount,
                    filterItemIndex = 1,
                    filterPredicate = { itemId ->
                        Constants.ITEMS_FILTER.contains(itemId).not()
                    },
                    action = { first: Int, last: Int ->
                        fireEvent(ItemsVisibleScreenEvent(firstVisibleItemIndex = first, lastVisibleItemIndex = last))
                    }
                )
            }
        }

        // Paging runs only while the last item is a preloading placeholder, the list is non-empty
        // and no stub is shown.
        when (isEmptyValue.value.not() && data.value.showStub.not() && isPreloadingItem) {
            true -> LaunchedEffect(lazyListState) {
                snapshotFlow {
                    val layoutInfo = lazyListState.layoutInfo
                    val visibleItemsInfo = layoutInfo.visibleItemsInfo

                    val visibleItemsCount = visibleItemsInfo.count()
                    val lastVisibleItemIndex = visibleItemsInfo.lastOrNull()?.index ?: -1
                    val totalItemsCount = layoutInfo.totalItemsCount

                    // Emits 0 while the last visible item is still more than one screen from the
                    // end, otherwise the total count. With 20 items and 6 visible, last index 10
                    // gives 0 (10 < 14) and last index 15 gives 20. The zero is dropped below, so
                    // loading is requested only near the end.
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

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Default states are used until each flow emits.
        Screen(
            data = provider.ofType(HistoryRecyclerState::class.java).collectAsState(HistoryRecyclerState()),
            onStartStopScreenState = provider.ofType(OnStartStopScreenState::class.java).collectAsState(OnStartStopScreenState())
        )
    }
}
