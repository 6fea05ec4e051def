/*
 * Shows notifications as a two-column grid, or only a header when the state reports an empty list,
 * and handles TV d-pad focus through one shared DpadFocusController. ScreenContent collects the
 * start/stop and notifications state flows and passes them to Screen, which recomposes on each
 * emission. On every recomposition Screen reconfigures the controller, restores focus after each
 * screen start or change in item count, and sends back, click and visible-range events through
 * fireEvent. The focus controller and the visibility tracker share the same listState.
 */
package ru.valvonex.client.screensimpl.notifications

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import javax.inject.Inject
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.notifications.event.NotificationsClickEvent
import ru.valvonex.models.screen.state.NotificationsState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogic
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusedPosition
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tvFocusOffsetYPx
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType

/**
 * Hands NotificationsScreenPresenter's class to BaseComposeScreen, and the constructor takes no
 * arguments, so injection supplies nothing.
 */
class NotificationsScreen @Inject constructor() : BaseComposeScreen(NotificationsScreenPresenter::class.java) {

    @Composable
    fun Screen(
        onStartStopScreenState: State<OnStartStopScreenState>,
        notificationsState: State<NotificationsState>,
    ) {
        val context = LocalContext.current
        val screenWidthDp = screenWidthDp()
        val listState = rememberLazyListState()
        val gridType = UiKitGridType.UNEVEN
        val density = LocalDensity.current
        // Keyed only on density, so the GridHelper pixel margin for the UNEVEN grid is converted
        // to dp again only when density changes.
        val startEndPadding = remember(density) {
            with(density) { GridHelper.getStartEndColumnMargin(gridType.value, context).toDp() }
        }
        // A null array becomes an empty one, so the size-based calls below still work.
        val notifications = notificationsState.value.notifications ?: emptyArray()
        // Emptiness comes from the state's own isEmpty() rather than the array size, and it picks
        // between the header-only layout and the grid.
        val isEmptyList = notificationsState.value.isEmpty()

        // The grid receives this flag, and while it is true, d-pad Down is routed to
        // backToTopFocusRequester.
        val backToTopFocused = remember { mutableStateOf(false) }
        val backToTopFocusRequester = rememberFocusRequester()

        val coroutineScope = rememberCoroutineScope()
        val focusOffsetYPx = tvFocusOffsetYPx()
        val focusManager = LocalFocusManager.current

        // Built once with no remember keys, so the scope, focus manager and offset from the first
        // composition are kept. Back fires BackEvent and the second callback does nothing.
        val dpadFocusController = remember {
            DpadFocusController(
                coroutineScope,
                focusManager,
                listState,
                { fireEvent(BackEvent()) },
                {},
                offsetYPx = focusOffsetYPx,
            )
        }
        dpadFocusController.overrideOffsetForPosition(1, 0)
        // Reassigned on each recomposition, so the controller is enabled only while the screen is
        // active.
        dpadFocusController.isEnabled = onStartStopScreenState.value.isScreenActive();

        if (backToTopFocused.value) {
            dpadFocusController.setFocusRequesterForPosition(
                DpadFocusedPosition.Down,
                backToTopFocusRequester
            )
        } else {
            dpadFocusController.removeFocusRequesterForPosition(DpadFocusedPosition.Down)
        }

        // The column count 2 must match the 2 passed to NotificationsGrid and to
        // ApplyItemsVisibleChangedLogic.
        dpadFocusController.updateLastIndexXYForGrid(2, notifications.size)

        if (!isEmptyList) {
            // Restarts whenever countStart grows on a screen start or the notification count
            // changes, then restores focus after 400 ms only if the screen is still active.
            LaunchedEffect(
                onStartStopScreenState.value.countStart,
                notifications.size
            ) {
                if (onStartStopScreenState.value.isScreenActive()) {
                    dpadFocusController.findAndRestoreFocusAfterDelay(400L, notifications.isEmpty())
                }
            }
        }

        if (isEmptyList) {
            // The true flag marks the empty case, while the grid gets the same Header as a slot
            // with false.
            Header(startEndPadding, true, Modifier)
        } else {
            NotificationsGrid(
                2,
                ImmutableArray(notifications),
                notificationsState.value.isLoading,
                startEndPadding,
                dpadFocusController,
                { backToTopFocusRequester },
                backToTopFocused,
                { Header(startEndPadding, false, Modifier) },
                Modifier,
                screenWidthDp,
                { clickedIndex -> fireEvent(NotificationsClickEvent(clickedIndex)) }
            )
        }

        // Items whose keys are listed in ITEMS_FILTER never produce a visibility event.
        listState.ApplyItemsVisibleChangedLogic(
            columns = 2,
            countOfItemsBeforeGrid = 1,
            filter = { key -> key !in ITEMS_FILTER },
            eventDelegate = { firstVisible, lastVisible ->
                fireEvent(ItemsVisibleScreenEvent(firstVisible, lastVisible))
            }
        )
    }

    /**
     * Until the flows emit, Screen sees OnStartStopScreenState(0, 0) and a default
     * NotificationsState().
     */
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        Screen(
            provider.ofType(OnStartStopScreenState::class.java).collectAsState(OnStartStopScreenState(0, 0)),
            provider.ofType(NotificationsState::class.java).collectAsState(NotificationsState())
        )
    }
}
