/*
 * Shows a centred info block with the state's title and extra text above a horizontal row of
 * payment tiles, one per action in the state. The state comes from the provider's flow and is
 * collected into Compose state. Screen derives its sizes from the grid once per context. It keeps
 * a d-pad focus controller sized to the current action count and restores focus whenever that
 * count changes. Pressing back, or clicking a tile, sends an event through fireEvent. Each tile's
 * event depends on its action type and carries the tile's index.
 */
package ru.valvonex.client.screensimpl.screenamountexceed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import javax.inject.Inject
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screenamountexceed.event.AmountExceedNewBankCardEvent
import ru.valvonex.client.screensimpl.screenamountexceed.event.AmountExceedNewSberPayEvent
import ru.valvonex.client.screensimpl.screenamountexceed.event.AmountExceedNewSbpEvent
import ru.valvonex.client.screensimpl.screenamountexceed.event.AmountExceedRepeatEvent
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsPaymentTile
import ru.valvonex.models.screen.initdata.AmountExceedInitData
import ru.valvonex.models.screen.state.AmountExceedState
import ru.valvonex.models.screen.state.payment.AmountExceedActionState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.UiKitInfoBlock
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.dpad
import ru.valvonex.uikit.compose.ds.DsKitPaymentTile
import ru.valvonex.uikit.utils.SoleaItem

class AmountExceedScreen
/**
 * No constructor dependencies; the base class is given the presenter class that pairs with this
 * screen.
 */
@Inject constructor() :
    BaseComposeScreen(AmountExceedScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Only AmountExceedState emissions are taken. Until the first one arrives the default
        // AmountExceedState() is rendered, whose actions may be null, so the row can start empty.
        val state = provider.ofType(AmountExceedState::class.java)
            .collectAsState(AmountExceedState())

        Screen(state)
    }

    @Composable
    fun Screen(state: State<AmountExceedState>) {
        val context = LocalContext.current
        val density = LocalDensity.current

        val gridType = UiKitGridType.EVEN.value
        // Sizes are computed once per context and grid type, from pixels to dp. The info block is
        // four grid items wide, the row's padding equals the start position of grid column 2, and
        // each tile is one item wide.
        val infoBlockOffsetStartDp = remember(context, gridType) {
            with(density) { GridHelper.getItemWidth(context, gridType, 4).toDp() }
        }.value
        val contentPaddingStart = remember(context, gridType) {
            with(density) { GridHelper.getColumnStartPosition(context, gridType, 2).toDp() }
        }.value
        val itemWidth = remember(context, gridType) {
            with(density) { GridHelper.getItemWidth(context, gridType, 1).toDp() }
        }.value

        // Null actions become an empty array, so every count and index below is 0-based on a
        // possibly empty list.
        val actionStates = state.value.actions ?: emptyArray()

        val scope = rememberCoroutineScope()
        val lazyListState = rememberLazyListState()
        val focusManager = LocalFocusManager.current

        // The controller is created once and kept across recompositions. Its back callback sends
        // BackEvent through the same fireEvent path as tile clicks.
        val dpadFocusController = remember {
            DpadFocusController(
                mScope = scope,
                focusManager = focusManager,
                lazyStateY = lazyListState,
                onBackPressed = { fireEvent(BackEvent()) }
            )
        }.apply {
            // apply runs on every recomposition, so the horizontal bound follows the current list.
            // For example, 3 actions give a last X index of 2, and an empty list gives -1.
            updateLastIndexX { actionStates.size - 1 }
            // A single row, so the vertical index is always 0.
            updateLastIndexY(0)
        }

        // The row's scroll state comes from the controller, so the controller can scroll it while
        // moving focus.
        val lazyStateX = dpadFocusController.rememberLazyStateX(0)

        // при появлении списка действий восстанавливаем фокус
        LaunchedEffect(actionStates.size) {
            // With no tiles there is nothing to focus. The effect restarts only when the count
            // changes, not when actions are replaced by the same number of others.
            if (actionStates.isNotEmpty()) {
                dpadFocusController.findAndRestoreFocusAfterDelay(100L)
            }
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this box all the height the tile row leaves free, and the info
            // block is centred within it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The view is built once by factory, and update re-applies title and subtitle
                // whenever the state it reads changes.
                AndroidView(
                    factory = {
                        UiKitInfoBlock(it).apply {
                            sizeCriterion = DsInfoBlock.Size.Mirror
                            alignCriterion = DsInfoBlock.Align.Twin
                        }
                    },
                    modifier = Modifier
                        .width(infoBlockOffsetStartDp.dp)
                        .wrapContentHeight()
                        .align(Alignment.Center)
                        .semantics {
                            testTag = "AmountExceed_InfoBlock"
                        },
                    update = {
                        if (state.value.type != AmountExceedInitData.Type.UNKNOWN) {
                            // The icon container is set only for a known type.
                            it.setIconContainer(DsIconContainer.Style.Ardel)
                        }
                        it.title = state.value.title
                        it.subtitle = state.value.extra
                    }
                )
            }

            // The dpad modifier lets the controller handle key navigation for the row. The same
            // start-column padding is applied on both sides.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .dpad(dpadFocusController)
                    .padding(bottom = 40.dp),
                state = lazyStateX,
                contentPadding = PaddingValues(horizontal = contentPaddingStart.dp),
                reverseLayout = false,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = {
                    items(
                        count = actionStates.size,
                        key = { actionStates[it].id }
                    ) { index ->

                        val actionState = remember {
                            // remember has no key of its own, but it is scoped to the item's key,
                            // so the action is read once per id. LazyRow requires ids to be unique
                            // within the array.
                            actionStates[index]
                        }

                        val icon = actionState.iconName
                        val picture = actionState.pictureName

                        // Narrow tiles with 16dp gaps.
                        DsKitPaymentTile(
                            typeIn = DsPaymentTile.Type.Mikari.Narrow,
                            testTag = formatTestTag("PaymentTile_$index"),
                            modifier = Modifier.width(itemWidth.dp),
                            styleIn = when (actionState.type) {
                                // Only NEW_SBERPAY actions get the Sber style; every other type is
                                // drawn as Default.
                                AmountExceedActionState.Type.NEW_SBERPAY -> DsPaymentTile.Style.Sber
                                else -> DsPaymentTile.Style.Default
                            },
                            icon = if (!icon.isNullOrBlank()) {
                                // iconName wins over pictureName. If the icon is blank and the
                                // picture is set, the picture is used. If both are null or blank,
                                // the tile has no image.
                                SoleaItem.itemOf(icon)
                            } else if (!picture.isNullOrBlank()) {
                                SoleaItem.itemOf(picture)
                            } else {
                                null
                            },
                            title = actionState.title,
                            dpadFocusRequester = { dpadFocusController.focusRequester(0, index)() },
                            onClick = {
                                fireEvent(
                                    when (actionState.type) {
                                        // The index is the tile's position in the actions array,
                                        // which lets the receiver find the chosen action. Types
                                        // not listed here send a plain ScreenEvent.
                                        AmountExceedActionState.Type.REPEAT -> AmountExceedRepeatEvent(index)
                                        AmountExceedActionState.Type.NEW_BANK_CARD -> AmountExceedNewBankCardEvent(index)
                                        AmountExceedActionState.Type.NEW_SBP -> AmountExceedNewSbpEvent(index)
                                        AmountExceedActionState.Type.NEW_SBERPAY -> AmountExceedNewSberPayEvent(index)
                                        else -> ScreenEvent()
                                    }
                                )
                            }
                        )
                    }
                }
            )
        }
    }
}
