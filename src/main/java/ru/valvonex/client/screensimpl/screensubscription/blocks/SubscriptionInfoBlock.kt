/*
 * Adds one lazy-list item that shows the subscription status block and, when the state calls for
 * it, a payment-method block next to or below it. The public builder picks a Row or a Column from
 * the passed screen width, and both layouts render the same private inner composable. That
 * composable reads the current SubscriptionState, sizes the payment-method block to one grid cell,
 * and uses state flags to choose between the full and the simpler payment-method block.
 */
package ru.valvonex.client.screensimpl.screensubscription.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.screenWidthDp

fun subscriptionInfoBlock(
    scope: LazyListScope,
    subscriptionState: State<SubscriptionState>,
    screenWidth: Dp,
    space: Dp,
    gridType: Int,
    columns: Int,
    isWideScreen: Boolean,
    fireEvent: (ScreenEvent) -> Unit,
    formatTestTag: (String) -> String,
) = scope.item {
    // At exactly 880dp the Row is used, while the inner width check is strict and uses
    // screenWidthDp(), so the passed columns value still sizes the item there.
    if (screenWidth >= 880.dp) {
        Row(
            modifier = Modifier.padding(top = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(space),
            verticalAlignment = Alignment.Top,
        ) {
            SubscriptionInfoBlockInner(subscriptionState, gridType, columns, fireEvent, formatTestTag)
        }
    } else {
        Column(
            modifier = Modifier.padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(if (isWideScreen) 32.dp else 24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            SubscriptionInfoBlockInner(subscriptionState, gridType, columns, fireEvent, formatTestTag)
        }
    }
}

@Composable
private fun SubscriptionInfoBlockInner(
    subscriptionState: State<SubscriptionState>,
    gridType: Int,
    columns: Int,
    fireEvent: (ScreenEvent) -> Unit,
    formatTestTag: (String) -> String,
) {
    // Reading value here makes this composable recompose whenever the subscription state changes.
    val state = subscriptionState.value

    // The remembered wrappers keep the same lambda instances across recompositions until fireEvent
    // or formatTestTag changes.
    SubscriptionStatusBlock(
        subscriptionState,
        gridType,
        columns,
        remember(fireEvent) { { event: ScreenEvent -> fireEvent(event) } },
        remember(formatTestTag) { { tag: String -> formatTestTag(tag) } }
    )

    val context = LocalContext.current
    val density = LocalDensity.current
    val screenWidth = screenWidthDp()
    // Only density and screen width are keys, so a change to gridType or columns alone keeps the
    // cached width; at 900dp the width is computed for three columns.
    val itemWidth = remember(density, screenWidth) {
        // Screens wider than 880dp always size the item as a three-column grid cell
        val columns = if (screenWidth > 880.dp) 3 else columns
        with(density) { GridHelper.getItemWidth(context, gridType, columns).toDp() }
    }
    // When neither branch matches, only the status block is shown.
    if (state.isNeedShowPsMethodBlock() && !state.isSharingSubscriptionAcceptor) {
        SubscriptionPsMethodBlock(
            subscriptionState = subscriptionState,
            fireEvent = fireEvent,
            formatTestTag = formatTestTag,
            modifier = Modifier.width(itemWidth)
        )
    } else if (state.isNeedShowPsMethodBlock() && state.isNeedShowJustPsMethodBlock()) {
        // This branch is reached only for a sharing-subscription acceptor, because
        // isNeedShowPsMethodBlock() is true here and the first branch failed.
        SubscriptionJustPsMethodBlock(
            subscriptionState = subscriptionState,
            formatTestTag = formatTestTag,
            modifier = Modifier.width(itemWidth)
        )
    }
}
