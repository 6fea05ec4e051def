/*
 * Lays out the subscription options section: an optional title, an optional description, then a
 * grid of purchase options followed by a fixed footnote. Each check reads the same snapshot of the
 * SubscriptionState, so the section recomposes when that state changes. Events from the grid are
 * passed up through fireEvent. D-pad focus for each grid cell comes from the shared
 * DpadFocusController.
 */
package ru.valvonex.client.screensimpl.screensubscription.block

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun Subscriptions(
    subscriptionState: State<SubscriptionState>,
    dpad: DpadFocusController,
    paddingStartEnd: Dp,
    hasHeaderDesc: Boolean,
    fireEvent: (event: ScreenEvent) -> Unit,
    formatTestTag: (testTag: String) -> String,
    modifier: Modifier = Modifier
) {
    // Reading value here makes this composable observe the state, and every check below uses this
    // one snapshot.
    val subscription = subscriptionState.value

    // 16dp is used as the column's top padding, as the grid's top gap when there is no
    // description, and as the footnote's bottom padding.
    val commonVerticalPadding = 16.dp
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = commonVerticalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (subscription.hasSubscriptionOptionsTitle()) {
            DsKitTextView(
                text = subscription.subscriptionOptionsTitle,
                typo = DsTypo.melia,
                color = DsColor.sofia.color,
                modifier = Modifier.padding(start = paddingStartEnd, end = paddingStartEnd),
                testTag = formatTestTag("SubscriptionOptionTitle")
            )
        }
        // The description needs both the state's show flag and non-empty text. The same result
        // also picks the gap above the grid.
        val isHasSubscriptionOptionsDescription = subscription.showSubscriptionOptionsDescription() && subscription.subscriptionOptionsDescription.isNotEmpty()
        if (isHasSubscriptionOptionsDescription) {
            DsKitTextView(
                text = subscription.subscriptionOptionsDescription,
                typo = DsTypo.kleodora,
                color = DsColor.axum.color,
                modifier = Modifier.padding(start = paddingStartEnd, end = paddingStartEnd, top = 8.dp),
                testTag = formatTestTag("SubscriptionOptionDescription")
            )
        }
        // Example: with a description shown, the grid starts 24dp below it; otherwise it starts
        // 16dp below the title.
        val top =
            if (isHasSubscriptionOptionsDescription)
                24.dp
            else
                commonVerticalPadding
        if (subscription.isNeedShowSubscriptionOptionsBlock()) {
            val purchaseOptions = subscription.productOptionsState
            // When productOptionsState or its options are null, count falls back to 1 and the grid
            // gets an empty array.
            val count = purchaseOptions?.subscriptionOptions?.size ?: 1

            // Focus requesters come from group 1 when a header description exists and from group 0
            // otherwise. The cell index is wrapped by count, so with 3 options index 4 maps to
            // requester 1.
            ItemsGrid(
                items = ImmutableArray(purchaseOptions?.subscriptionOptions ?: emptyArray<PurchaseOptionState>()),
                paddingStartEnd = paddingStartEnd,
                fireEvent = { event -> fireEvent(event) },
                dpad = dpad,
                hasHeaderDesc = hasHeaderDesc,
                focusRequesterIndexProvider = { index ->
                    val id = if (hasHeaderDesc) 1 else 0
                    dpad.focusRequester(id, index % count)
                },
                formatTestTag = formatTestTag,
                modifier = Modifier.padding(top = top)
            )
            // The footnote appears only together with the grid. It reuses the description's test
            // tag.
            DsKitTextView(
                text = stringResource(id = R.string.subscription_options_description),
                typo = DsTypo.kleodora,
                color = DsColor.axum.color,
                modifier = Modifier.padding(
                    start = paddingStartEnd, end = paddingStartEnd, bottom = commonVerticalPadding
                ),
                testTag = formatTestTag("SubscriptionOptionDescription")
            )
        }
    }
}
