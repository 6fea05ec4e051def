/*
 * Adds the subscription purchase section to a lazy list as a header item, a spacer, a grid of
 * package tiles and a footer note, in that order. It reads SubscriptionState once and lays out its
 * subscription options as rows of itemsPerRow tiles through gridItems. Clicking a tile sends a
 * PurchaseOptionClickEvent for that option through fireEvent. The caller supplies all sizing
 * (isWideScreen, space, packageWidth), and formatTestTag decorates every test tag.
 */
package ru.valvonex.client.screensimpl.screensubscription.blocks

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PurchaseOptionClickEvent
import ru.valvonex.client.screens.interactor.PurchaseOptionStateFactory
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPackageTile
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.gridItems
import ru.valvonex.uikit.compose.ds.DsKitPackageTile
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * itemsPerRow must be positive, because the row count divides by it and zero would throw
 * ArithmeticException. space is used both as the gap between columns and as the bottom gap under
 * each row except the last.
 */
fun subscriptionPackagesBlock(
    scope: LazyListScope,
    state: State<SubscriptionState>,
    isWideScreen: Boolean,
    space: Dp,
    itemsPerRow: Int,
    packageWidth: Dp,
    fireEvent: (ScreenEvent) -> Unit,
    formatTestTag: String.() -> String,
) {
    // The state is read once here and captured by all items below
    val subscriptionState = state.value
    scope.item {
        Column {
            with(subscriptionState) {
                // The title appears only when hasSubscriptionOptionsTitle() is true. Wide screens
                // get the larger typography and 32dp top padding, other screens 24dp.
                if (hasSubscriptionOptionsTitle()) {
                    DsKitTextView(
                        style = if (isWideScreen) {
                            DsTypo.crephusa
                        } else {
                            DsTypo.melia
                        },
                        color = DsColor.sofia.color,
                        testTag = "SubscriptionOptionTitle".formatTestTag(),
                        modifier = Modifier.padding(top = if (isWideScreen) 32.dp else 24.dp),
                        text = subscriptionOptionsTitle,
                    )
                }
                // The description needs both the flag and non-blank text, so a blank description
                // is dropped even when showSubscriptionOptionsDescription() is true.
                if (showSubscriptionOptionsDescription() && subscriptionOptionsDescription.isNotBlank()) {
                    DsKitTextView(
                        style = DsTypo.metioche,
                        color = DsColor.axum.color,
                        testTag = "SubscriptionOptionDescription".formatTestTag(),
                        modifier = Modifier.padding(top = if (isWideScreen) 8.dp else 12.dp),
                        text = subscriptionOptionsDescription,
                    )
                }
            }
        }
    }
    // A separate 16dp spacer item keeps the header apart from the grid, even when the header item
    // ends up empty.
    scope.item { Spacer(modifier = Modifier.height(16.dp)) }

    // A null productOptionsState becomes an empty array, so the grid emits no tiles and rows is 0.
    val subscriptionOptions = ImmutableArray(subscriptionState.productOptionsState?.subscriptionOptions ?: emptyArray())
    val subscriptionOptionsCount = subscriptionOptions.size
    // This is ceiling division. For example, 5 options with 2 per row gives 5 / 2 = 2 plus 1 for
    // the remainder, so 3 rows, and the tiles in row index 2 get no bottom padding.
    val rows = subscriptionOptionsCount / itemsPerRow + if (subscriptionOptionsCount % itemsPerRow == 0) 0 else 1

    // Each tile is keyed by its option id converted to Long. The tile reads its option by index
    // from the same array that was passed as items.
    scope.gridItems(
        horizontalSpacing = space,
        paddingLeft = 0.dp,
        columnsCount = itemsPerRow,
        items = subscriptionOptions,
        key = { it.id.toLong() },
        itemContent = { index, _, row, _ ->
            val subscriptionOption = subscriptionOptions.array[index]

            val hasPriceInfo = subscriptionOption.priceInfo != null

            val size = if (isWideScreen) DsPackageTile.Size.Timon else DsPackageTile.Size.Sham
            val style = when {
                // isCurrent is checked before isAccent, so an option that is both gets the Thuvuk
                // style. Only options that are neither fall back to Luhum.
                subscriptionOption.isCurrent -> DsPackageTile.Style.Thuvuk
                subscriptionOption.isAccent -> DsPackageTile.Style.Pelo
                else -> DsPackageTile.Style.Luhum
            }
            // The last row gets no bottom spacing
            val bottomPadding = if (rows - 1 != row) space else 0.dp

            val localPadding = Modifier
                .width(packageWidth)
                .padding(bottom = bottomPadding)

            val priceInfo = subscriptionOption.priceInfo.orEmpty()
            val caption = PurchaseOptionStateFactory.getPriceInfoForCompose(priceInfo, subscriptionOption.userPriceWithCurrency.orEmpty())

            DsKitPackageTile(
                size = size,
                style = style,
                aTestTag = "PackageTile_${index}".formatTestTag(),
                modifier = localPadding,
                term = subscriptionOption.term.orEmpty(),
                badgePercent = subscriptionOption.badge.orEmpty(),
                badgeCaptionText = subscriptionOption.badgeCaption.orEmpty(),
                priceInner = caption,
                priceInfo = subscriptionOption.monthlyPrice.orEmpty(),
                priceInfoNote = subscriptionOption.priceNote.orEmpty(),
                detailInfo = PurchaseOptionStateFactory.getDetailForCompose(subscriptionOption),
                caption = subscriptionOption.caption.orEmpty(),
                // The detail block is the tokenized caption.
                isLongPrice = isWideScreen || !hasPriceInfo,
                onClick = remember(fireEvent, subscriptionOption) { { fireEvent(PurchaseOptionClickEvent(subscriptionOption)) } },
            )
        }
    )

    // The footer note is added whatever the number of options, including none, and its text comes
    // from a string resource.
    scope.item {
        DsKitTextView(
            style = DsTypo.kleodora,
            color = DsColor.axum.color,
            testTag = "Desc".formatTestTag(),
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = R.string.ds_core_payment_account),
        )
    }
}
