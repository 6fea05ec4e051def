/*
 * Renders a horizontally scrolling row of purchase-option tiles, one per array entry, each keyed
 * by its id. Column spacing and tile width come from GridHelper, are converted to dp, and are
 * cached per screen width and density. Scroll state comes from the d-pad controller, and each tile
 * gets its focus requester from the per-index provider. A click sends a PurchaseOptionClickEvent
 * carrying that tile's state through fireEvent.
 */
package ru.valvonex.client.screensimpl.screensubscription.block

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PurchaseOptionClickEvent
import ru.valvonex.client.screens.interactor.PurchaseOptionStateFactory
import ru.valvonex.dskt.generated.organism.DsPackageTile
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitPackageTile
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * The caller owns focus and events: focusRequesterProvider is called once per composed index, and
 * hasHeaderDesc only shifts where the row starts scrolled.
 */
@Composable
fun ItemsGrid(
    items: ImmutableArray<PurchaseOptionState>,
    paddingStartEnd: Dp,
    fireEvent: (ScreenEvent) -> Unit,
    dpad: DpadFocusController,
    hasHeaderDesc: Boolean,
    focusRequesterProvider: (index: Int) -> () -> DpadFocusRequester,
    formatTestTag: (s: String) -> String,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val gridType = UiKitGridType.GRID_TYPE_EVEN_GRID_ALT.value
    val density = LocalDensity.current
    val screenWidth = screenWidthDp()

    // Grid metrics are recomputed when the screen width or density changes
    val commonMarginBetweenColumnsDp = remember(screenWidth, density) {
        val column = GridHelper.getMarginBetweenColumns(gridType, context)
        // GridHelper's value is converted to dp with the current density.
        with(density) { column.toDp() }
    }
    val commonItemWidthDp = remember(screenWidth, density, screenWidth) {
        // Every tile gets this same width, so all tiles in the row are equally wide.
        val itemWidth = GridHelper.getItemWidth(context, gridType, 2)
        with(density) { itemWidth.toDp() }
    }

    // This one spacing value is also used as each tile's bottom padding.
    val arrangement = Arrangement.spacedBy(commonMarginBetweenColumnsDp)

    val modifierRow = modifier.padding(start = paddingStartEnd, end = paddingStartEnd)

    LazyRow(
        modifier = modifierRow,
        state = dpad.rememberLazyStateX(initialFirstVisibleItemIndex = if (hasHeaderDesc) 1 else 0),
        horizontalArrangement = arrangement
    ) {
        items(
            count = items.size,
            key = { idx -> items.array[idx].id }
        ) { index ->
            val state = items.array[index]

            // isCurrent is checked first, so an option that is both current and accent gets
            // Thuvuk.
            val style = when {
                state.isCurrent -> DsPackageTile.Style.Thuvuk
                state.isAccent -> DsPackageTile.Style.Pelo
                else -> DsPackageTile.Style.Luhum
            }
            // Nullable text fields are passed as empty strings through orEmpty.
            DsKitPackageTile(
                size = DsPackageTile.Size.Timon,
                style = style,
                testTag = formatTestTag("PackageTile"),
                modifier = Modifier
                    .width(commonItemWidthDp)
                    .padding(bottom = commonMarginBetweenColumnsDp),
                title = state.term.orEmpty(),
                badgeText = state.badge.orEmpty(),
                badgeCaption = state.badgeCaption.orEmpty(),
                priceInfo = PurchaseOptionStateFactory.getPriceInfoForCompose(
                    state.priceInfo.orEmpty(),
                    state.userPriceWithCurrency.orEmpty()
                ),
                monthlyPrice = state.monthlyPrice.orEmpty(),
                priceNote = state.priceNote.orEmpty(),
                detailCaption = PurchaseOptionStateFactory.getDetailForCompose(state),
                caption = state.caption.orEmpty(),
                isCurrent = state.isCurrent,
                focusRequesterProvider = focusRequesterProvider.invoke(index),
                onClick = remember(fireEvent, state) {
                    {
                        // The remembered click lambda is rebuilt only when fireEvent or this
                        // tile's state changes.
                        fireEvent(PurchaseOptionClickEvent(state))
                    }
                }
            )
        }
    }
}
