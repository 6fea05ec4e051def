/*
 * Lays out up to three payment-method groups (SberPay, Sbp and bank cards) as PsMethodList blocks
 * inside a DsKitGrid, placing each group according to which other groups are present.
 * PsMethodsGrid works out the shared title spacing, grid type and column span from the screen,
 * then hands them to one of two layouts chosen by screen width. Below 880 dp the groups stack one
 * per row. At 880 dp and above they sit in two side-by-side columns. Both layouts read the same
 * State, so they recompose whenever the payment state changes.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.DsKitGrid
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.UiKitGridGravity
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChangedByThreshold
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Stacks the present groups in column 1 of the grid in the order SberPay, Sbp, cards, giving each
 * the next free row; only the first present group gets the primary top padding.
 */
@Composable
internal fun Mobile_Tablet600(
    state: State<PaymentMethodsState>,
    groupTitlePrimaryPaddingTop: Dp,
    groupTitleOtherPaddingTop: Dp,
    gridType: UiKitGridType,
    fillColumnCount: Int,
    fireEvent: (ScreenEvent) -> Unit,
) {
    // On wide screens each list gets an extra 24 dp end padding through conditional; otherwise no
    // padding is added.
    val isWideScreen = isWideScreen()

    // A null list and an empty list both count as absent, so such a group neither renders nor
    // takes a row.
    val sberPaySize = state.value.sberPays?.size ?: 0
    val hasSberPay = sberPaySize > 0
    val sbpSize = state.value.sbps?.size ?: 0
    val hasSbp = sbpSize > 0
    val bankCardSize = state.value.bankCards?.size ?: 0
    val hasBankCard = bankCardSize > 0

    DsKitGrid(
        "",
        type = gridType,
    ) {
        if (hasSberPay) {
            // Sber Pay list
            state.value.sberPays?.let {
                // SberPay is always first when present, so it takes row 1 and the primary title
                // padding.
                PsMethodList(
                    groupTitle = state.value.sberPaysTitle.orEmpty(),
                    groupTitlePaddingTop = groupTitlePrimaryPaddingTop,
                    items = ImmutableArray(it),
                    fireEvent = fireEvent,
                    modifier = Modifier
                        .conditional(isWideScreen, { padding(end = 24.dp) }, null)
                        .column(1)
                        .columnSpan(fillColumnCount)
                        .row(1)
                        .gravity(UiKitGridGravity.FILL)
                        .testTag("PsMethodList-SberPay")
                )
            }
        }

        if (hasSbp) {
            // Sbp list
            state.value.sbps?.let {
                // Sbp moves down to row 2 and uses the smaller follow-on padding only when SberPay
                // sits above it.
                PsMethodList(
                    groupTitle = state.value.sbpsTitle.orEmpty(),
                    groupTitlePaddingTop = if (hasSberPay) groupTitleOtherPaddingTop else groupTitlePrimaryPaddingTop,
                    items = ImmutableArray(it),
                    fireEvent = fireEvent,
                    modifier = Modifier
                        .conditional(isWideScreen, { padding(end = 24.dp) }, null)
                        .column(1)
                        .columnSpan(fillColumnCount)
                        .row(if (hasSberPay) 2 else 1)
                        .gravity(UiKitGridGravity.FILL)
                        .testTag("PsMethodList-Sbp")
                )
            }
        }

        if (hasBankCard) {
            // Card list
            state.value.bankCards?.let {
                // The card group takes the row after however many groups precede it, and gets the
                // primary padding only when it is the first group shown.
                PsMethodList(
                    groupTitle = state.value.bankCardsTitle.orEmpty(),
                    groupTitlePaddingTop = if (!hasSberPay && !hasSbp) groupTitlePrimaryPaddingTop else groupTitleOtherPaddingTop,
                    items = ImmutableArray(it),
                    fireEvent = fireEvent,
                    modifier = Modifier
                        .conditional(isWideScreen, { padding(end = 24.dp) }, null)
                        .column(1)
                        .columnSpan(fillColumnCount)
                        .row(
                            when {
                                // For example, with only cards present the group lands in row 1.
                                !hasSberPay && !hasSbp -> 1
                                // With SberPay and Sbp both shown, the cards take row 3; with
                                // exactly one of them shown, they fall through to row 2.
                                hasSberPay && hasSbp -> 3
                                else -> 2
                            }
                        )
                        .gravity(UiKitGridGravity.FILL)
                        .testTag("PsMethodList-BankCard")
                )
            }
        }

    }
}

/**
 * Arranges the groups in two grid columns, starting at column 1 and column 4, with every list
 * padded 24 dp on the end. With fillColumnCount of 3, the left group covers columns 1 to 3 and
 * column 4 begins the right group.
 */
@Composable
internal fun Tablet880_Tablet1160(
    state: State<PaymentMethodsState>,
    groupTitlePrimaryPaddingTop: Dp,
    groupTitleOtherPaddingTop: Dp,
    gridType: UiKitGridType,
    fillColumnCount: Int,
    fireEvent: (ScreenEvent) -> Unit,
) {
    val sberPaySize = state.value.sberPays?.size ?: 0
    val hasSberPay = sberPaySize > 0
    val sbpSize = state.value.sbps?.size ?: 0
    val hasSbp = sbpSize > 0
    val bankCardSize = state.value.bankCards?.size ?: 0
    val hasBankCard = bankCardSize > 0

    DsKitGrid(
        "",
        type = gridType,
    ) {
        if (hasSberPay) {
            // Sber Pay list
            state.value.sberPays?.let {
                // SberPay, when present, always occupies the top-left cell.
                PsMethodList(
                    groupTitle = state.value.sberPaysTitle.orEmpty(),
                    groupTitlePaddingTop = groupTitlePrimaryPaddingTop,
                    items = ImmutableArray(it),
                    fireEvent = fireEvent,
                    modifier = Modifier
                        .padding(end = 24.dp)
                        .column(1)
                        .columnSpan(fillColumnCount)
                        .row(1)
                        .gravity(UiKitGridGravity.FILL)
                )
            }
        }

        if (hasSbp) {
            // Sbp list
            state.value.sbps?.let {
                // Sbp moves to the right column when SberPay is present. It spans two rows when
                // cards are also present, so it runs alongside the SberPay-above-cards stack on
                // the left.
                PsMethodList(
                    groupTitle = state.value.sbpsTitle.orEmpty(),
                    groupTitlePaddingTop = groupTitlePrimaryPaddingTop,
                    items = ImmutableArray(it),
                    fireEvent = fireEvent,
                    modifier = Modifier
                        .padding(end = 24.dp)
                        .column(if (hasSberPay) 4 else 1)
                        .columnSpan(fillColumnCount)
                        .row(1)
                        .rowSpan(if (hasSberPay && hasBankCard) 2 else 1)
                        .gravity(UiKitGridGravity.FILL)
                )
            }
        }

        if (hasBankCard) {
            // Card list
            state.value.bankCards?.let {
                // With SberPay and Sbp both present, cards go under SberPay in row 2 with the
                // follow-on padding. With exactly one of them present, cards sit beside it in row
                // 1, column 4. With neither present, cards start at column 1, row 1.
                PsMethodList(
                    groupTitle = state.value.bankCardsTitle.orEmpty(),
                    groupTitlePaddingTop = if (hasSberPay && hasSbp) groupTitleOtherPaddingTop else groupTitlePrimaryPaddingTop,
                    items = ImmutableArray(it),
                    fireEvent = fireEvent,
                    modifier = Modifier
                        .padding(end = 24.dp)
                        .column(
                            if ((hasSberPay && hasSbp) || (!hasSberPay && !hasSbp)) {
                                1 // edge case: Sber Pay and Sbp on the same row | no other methods
                            } else {
                                4 // normal case: Sber Pay / Card methods | Sbp / Card methods
                            }
                        )
                        .columnSpan(fillColumnCount)
                        .row(if (hasSberPay && hasSbp) 2 else 1)
                        .gravity(UiKitGridGravity.FILL)
                )
            }
        }

    }

}

/**
 * Chooses spacing and column span from screen size and the method count, wraps the chosen layout
 * in a Column whose scrolling switches on only after the content reports that it is not fully
 * visible, and applies just the top value of paddingValues.
 */
@Composable
internal fun PsMethodsGrid(
    state: State<PaymentMethodsState>,
    fireEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues()
) {
    val context = LocalContext.current
    val screenWidth = screenWidthDp()

    val isWideScreen = isWideScreen()

    // A missing count is treated as zero and only affects the follow-on title spacing.
    val psMethodCount = state.value.psMethodCount ?: 0

    val groupTitlePrimaryPaddingTop = 32.dp.takeIf { isWideScreen } ?: 24.dp
    // For example, on a wide screen with three methods the gap is 40 dp, with two or fewer it is
    // 28 dp, and on narrower screens it is always 20 dp.
    val groupTitleOtherPaddingTop = when {
        isWideScreen && psMethodCount > 2 -> 40.dp
        isWideScreen && psMethodCount <= 2 -> 28.dp
        else -> 20.dp
    }

    val gridType = UiKitGridType.EVEN
    // Wide screens use a fixed span of 3 columns; otherwise the span comes from GridHelper for the
    // EVEN grid type and the current context.
    val fillColumnCount = 3.takeIf { isWideScreen }
        ?: GridHelper.getFillColumnsCount(gridType.value, context)

    // remember keeps the flag across recompositions. It starts false, and nothing here sets it
    // back once it turns true.
    val isScrollable = remember { mutableStateOf(false) }

    // While scrolling is off, the visibility callback is attached. The first time it reports the
    // content as not visible, it enables verticalScroll, and from then on conditional leaves the
    // modifier unchanged, so the callback is no longer attached.
    Column(
        modifier = modifier
            .verticalScroll(
                state = rememberScrollState(),
                enabled = isScrollable.value
            )
            .conditional(
                isScrollable.value,
                { this },
                {
                    // enable scrolling only when the content is not fully visible
                    onVisibilityChangedByThreshold { visible ->
                        isScrollable.value = !visible
                    }
                },
            )
            .padding(top = paddingValues.calculateTopPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both branches receive identical parameters; only the placement rules differ at the 880
        // dp width boundary.
        if (screenWidth < 880.dp) {
            // Mobile + Tablet < 600 + Tablet 600
            Mobile_Tablet600(
                state = state,
                groupTitlePrimaryPaddingTop = groupTitlePrimaryPaddingTop,
                groupTitleOtherPaddingTop = groupTitleOtherPaddingTop,
                gridType = gridType,
                fillColumnCount = fillColumnCount,
                fireEvent = fireEvent,
            )
        } else {
            // Tablet 880 + Tablet 1160
            Tablet880_Tablet1160(
                state = state,
                groupTitlePrimaryPaddingTop = groupTitlePrimaryPaddingTop,
                groupTitleOtherPaddingTop = groupTitleOtherPaddingTop,
                gridType = gridType,
                fillColumnCount = fillColumnCount,
                fireEvent = fireEvent,
            )
        }
    }

}
