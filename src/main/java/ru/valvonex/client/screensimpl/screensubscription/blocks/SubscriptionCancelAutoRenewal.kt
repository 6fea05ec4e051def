/*
 * Adds one lazy-list item that shows a button to turn off auto-renewal when the subscription state
 * allows it. Pressing the button sends a DisableAutoRenewalEvent through fireEvent.
 */
package ru.valvonex.client.screensimpl.screensubscription.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screensubscription.event.DisableAutoRenewalEvent
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Блок с кнопкой отмены автопродления.
 */
internal fun subscriptionCancelAutoRenewalButton(
    scope: LazyListScope,
    subscriptionState: State<SubscriptionState>,
    isWideScreen: Boolean,
    fireEvent: (event: ScreenEvent) -> Unit,
    formatTestTag: (source: String) -> String,
) {
    // Read once while the list is built. The item content below uses this snapshot, not
    // subscriptionState directly.
    val state = subscriptionState.value
    scope.item {
        // The item is added either way. When this is false, it renders nothing.
        if (state.isNeedShowCancelAutoRenewal()) {
            // remember keeps one onClick lambda until fireEvent changes, and each press creates a
            // fresh event. Wide screens get 40 dp of top padding, others 24 dp.
            DsKitButton(
                onClick = remember(fireEvent) { { fireEvent(DisableAutoRenewalEvent()) } },
                testTag = formatTestTag("DisableAutoRenewalButton"),
                modifier = Modifier.padding(top = if (isWideScreen) 40.dp else 24.dp),
                title = buildAnnotatedString {
                    append(state.cancelRenewalButtonTitle)
                },
                icon = SoleaItem(SoleaTypedItem.exit_16),
                iconMode = DsButton.IconMode.WithIcon,
                size = DsButton.Size.Goro,
                style = DsButton.Style.Setada,
                textAlign = DsButton.TextAlign.Left,
            )
        }
    }
}
