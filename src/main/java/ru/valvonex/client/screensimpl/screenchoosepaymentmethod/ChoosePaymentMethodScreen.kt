/*
 * Renders a D-pad-driven chooser of payment methods: a title, a description and a grid of payment
 * tiles, all read from the screen's state flow. ScreenContent collects ChoosePaymentMethodState
 * and OnStartStopScreenState and passes them to Screen. Screen sizes the cells with GridHelper,
 * builds one DpadFocusController shared by the whole grid, and asks it to restore focus once the
 * screen has started. CertificatePaymentMethodsGrid lays the items out in rows of columnsCount
 * through gridItems and gives each tile a focus requester addressed by row and column. A click
 * comes back up as a position index, which Screen turns into an event by the item's type and sends
 * with fireEvent.
 */
package ru.valvonex.client.screensimpl.screenchoosepaymentmethod

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import javax.inject.Inject

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.screenchoosepaymentmethod.event.ChoosePaymentMethodNewBankCardEvent
import ru.valvonex.client.screensimpl.screenchoosepaymentmethod.event.ChoosePaymentMethodNewSberPayEvent
import ru.valvonex.client.screensimpl.screenchoosepaymentmethod.event.ChoosePaymentMethodNewSbpEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPaymentTile
import ru.valvonex.models.screen.state.ChoosePaymentMethodState
import ru.valvonex.models.screen.state.certificate.CertificatePaymentMethodState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.dpad
import ru.valvonex.uikit.compose.ds.DsKitPaymentTile
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.gridItems
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.tvFocusOffsetYPx
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The presenter class is handed to the base screen, and the injected constructor takes no
 * arguments.
 */
class ChoosePaymentMethodScreen @Inject constructor(
) : BaseComposeScreen(ChoosePaymentMethodScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // Both flows get an initial value, so the first composition has a state to draw before
        // either flow emits.
        Screen(
            state = flowProvider.ofType(ChoosePaymentMethodState::class.java).collectAsState(ChoosePaymentMethodState()),
            lifeCicleState = flowProvider.ofType(OnStartStopScreenState::class.java).collectAsState(OnStartStopScreenState(0, 0)),
        )
    }

    @Composable
    private fun Screen(
        state: State<ChoosePaymentMethodState>,
        lifeCicleState: State<OnStartStopScreenState>,
    ) {
        val context = LocalContext.current
        val density = LocalDensity.current
        val gridType = UiKitGridType.EVEN.value
        // This is the width of one grid column, converted from pixels to dp and reused as each
        // tile's width.
        val itemSizeDp = remember(context, gridType) {
            with(density) {
                GridHelper.getItemWidth(context, gridType, 1).toDp()
            }
        }
        // Start and end margins line the content up with the column grid and become the Column's
        // horizontal padding.
        val marginsOffset = remember(density) {
            with(density) {
                GridHelper.getStartEndColumnMargin(gridType, context).toDp()
            }
        }
        // The column count drives both how items are grouped into rows and how a flat index maps
        // to the focus controller's x and y.
        val widthCount = remember(context, gridType) {
            GridHelper.getColumnsCount(gridType, context)
        }

        val coroutineScope = rememberCoroutineScope()
        val lazyListState = rememberLazyListState()
        val offsetY = tvFocusOffsetYPx()
        val focusManager = LocalFocusManager.current
        // The controller is remembered, so one instance lives for the whole composition. It shares
        // lazyListState with the LazyColumn, turns a D-pad back press into BackEvent, and its up
        // and down callbacks are empty.
        val controller = remember {
            DpadFocusController(
                mScope = coroutineScope,
                focusManager = focusManager,
                lazyStateY = lazyListState,
                onBackPressed = { fireEvent(BackEvent()) },
                mOnFocusUp = {},
                mOnFocusDown = {},
                offsetYPx = offsetY,
            )
        }
        // A null list of payment methods is handled the same as an empty one.
        val items = state.value.paymentMethods ?: emptyArray()
        // The column count and item count are passed on every recomposition, so the controller's
        // grid bounds follow the current list.
        controller.updateLastIndexXYForGrid(widthCount, items.size)
        // Focus restoration is not set up while there are no tiles to focus.
        if (items.isNotEmpty()) {
            val coef = lifeCicleState.value.countStart
            // Keys are the start count and the list size, so the effect runs again on each new
            // start or when the number of items changes. A count of zero or less means the screen
            // has not started yet.
            LaunchedEffect(coef, items.size) {
                if (coef <= 0) return@LaunchedEffect

                // Only the first start, a count of 1, asks for the open animation. A later start,
                // such as a count of 2, restores focus without it.
                val withOpenAnimation = coef == 1 || items.isEmpty()
                controller.findAndRestoreFocusAfterDelay(100L, withOpenAnimation)
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    start = marginsOffset,
                    end = marginsOffset,
                    top = 24.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A missing title or description is shown as empty text rather than skipped.
            DsKitTextView(
                text = state.value.title.orEmpty(),
                style = DsTypo.menippe,
                color = DsColor.sofia.color,
                testTag = formatTestTag("Title"),
                modifier = Modifier
            )
            DsKitTextView(
                text = state.value.description.orEmpty(),
                style = DsTypo.metioche,
                color = DsColor.axum.color,
                testTag = formatTestTag("Description"),
                modifier = Modifier.padding(top = 4.dp),
            )

            CertificatePaymentMethodsGrid(
                columnsCount = widthCount,
                paymentMethods = ImmutableArray(items),
                dpad = controller,
                itemWidth = itemSizeDp,
                onClick = { position ->
                    val event = when (items[position].type) {
                        CertificatePaymentMethodState.Type.NEW_BANK_CARD -> ChoosePaymentMethodNewBankCardEvent(position)
                        CertificatePaymentMethodState.Type.NEW_SBP -> ChoosePaymentMethodNewSbpEvent(position)
                        CertificatePaymentMethodState.Type.NEW_SBERPAY -> ChoosePaymentMethodNewSberPayEvent(position)
                        else -> ScreenEvent()
                    }
                    fireEvent(event)
                },
                modifier = Modifier.padding(top = 24.dp)
            )
        }
    }

    /**
     * The 16 dp spacing is used between rows, between columns and as top padding. The list uses
     * the controller's own lazyStateY so that the controller and the LazyColumn work on one scroll
     * state. A fresh LazyListState is made only when the controller has none.
     */
    @Composable
    fun CertificatePaymentMethodsGrid(
        columnsCount: Int,
        paymentMethods: ImmutableArray<CertificatePaymentMethodState>,
        dpad: DpadFocusController,
        itemWidth: Dp,
        onClick: (Int) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val spacedBy = 16.dp
        LazyColumn(
            modifier = modifier
                .dpad(dpad)
                .fillMaxSize(),
            state = dpad.lazyStateY ?: LazyListState(),
            contentPadding = PaddingValues(top = spacedBy),
            verticalArrangement = Arrangement.spacedBy(spacedBy)
        ) {
            gridItems(
                horizontalSpacing = spacedBy,
                paddingLeft = 0.dp,
                columnsCount = columnsCount,
                items = paymentMethods,
                key = CertificatePaymentMethodState::id,
                itemContent = { position, _, _, _ ->
                    val focusRequesterProvider: (Int) -> () -> DpadFocusRequester = remember(dpad, columnsCount) {
                        { index ->
                            dpad.focusRequester(
                                y = index / columnsCount,
                                x = index % columnsCount
                            )
                        }
                    }
                    RowItem(
                        itemStates = paymentMethods,
                        position = position,
                        itemWidth = itemWidth,
                        onClick = onClick,
                        focusRequesterProvider = focusRequesterProvider
                    )
                }
            )
        }
    }

    @Composable
    private fun RowItem(
        itemStates: ImmutableArray<CertificatePaymentMethodState>,
        position: Int,
        itemWidth: Dp,
        onClick: (Int) -> Unit,
        focusRequesterProvider: (Int) -> () -> DpadFocusRequester,
    ) {
        // The item is taken once for this slot and not refreshed on recomposition
        val state = remember { itemStates.array[position] }
        // The test tag carries the position, and the click lambda is remembered per position so
        // the tile gets a stable callback that reports its own index.
        PaymentTileItem(
            item = state,
            testTag = "ChoosePaymentMethodItem_$position",
            modifier = Modifier.width(itemWidth),
            focusRequester = focusRequesterProvider(position),
            onClick = remember(onClick, position) { { onClick(position) } }
        )
    }

    /**
     * The SBERPAY type gets the Sber tile style and every other type gets the default style. An
     * icon name wins over a picture name, and with neither the tile has no icon. isIcon is true
     * only when the icon name was used, so a tile drawn from a picture name is marked as not an
     * icon. When no focus requester is passed, rememberFocusRequesterLambda supplies one.
     */
    @Composable
    fun PaymentTileItem(
        item: CertificatePaymentMethodState,
        testTag: String,
        modifier: Modifier = Modifier,
        focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
        onClick: () -> Unit = {},
    ) {
        val style = when (item.type) {
            CertificatePaymentMethodState.Type.NEW_SBERPAY -> DsPaymentTile.Style.Sber
            else -> DsPaymentTile.Style.Default
        }
        val iconName = item.iconName
        val pictureName = item.pictureName
        val icon = when {
            !iconName.isNullOrBlank() -> SoleaItem.itemOf(iconName)
            !pictureName.isNullOrBlank() -> SoleaItem.itemOf(pictureName)
            else -> null
        }
        DsKitPaymentTile(
            typeIn = DsPaymentTile.Type.Mikari.Narrow,
            testTag = testTag,
            modifier = modifier,
            styleIn = style,
            icon = icon,
            title = item.title,
            isIcon = !iconName.isNullOrBlank(),
            dpadFocusRequester = focusRequester,
            onClick = onClick
        )
    }
}
