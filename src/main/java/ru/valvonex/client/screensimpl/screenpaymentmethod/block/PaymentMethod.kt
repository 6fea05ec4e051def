/*
 * Draws a payment method screen on an even grid: an info block for the stored card above a row
 * with a cancel button and at most one action button. The composable reads its State parameters
 * during composition, so a change to any value it reads redraws the screen. User actions leave
 * only through fireEvent, as screen events. The start counter in startStopState drives a delayed
 * focus request on the cancel button. removeCardState is accepted but never read.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethod.block

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.screenpaymentmethod.event.BackToPaymentsEvent
import ru.valvonex.client.screensimpl.screenpaymentmethod.event.GoToSubscriptionEvent
import ru.valvonex.client.screensimpl.screenpaymentmethod.event.RemoveCardEvent
import ru.valvonex.dskt.generated.organism.DsBankCard
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.screen.state.PaymentMethodState
import ru.valvonex.models.screen.state.RemoveCardState
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.DsKitGrid
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock

@Composable
internal fun PaymentMethod(
    paymentMethodState: State<PaymentMethodState>,
    startStopState: State<OnStartStopScreenState>,
    @Suppress("unused") removeCardState: State<RemoveCardState>,
    fireEvent: (ScreenEvent) -> Unit,
) {
    // The requester is kept across recompositions and shared by the cancel button and the
    // LaunchedEffect below, so the effect focuses that button.
    val primaryButtonFocusRequester = rememberFocusRequester()

    // The counter is read once per composition and used as the effect key, so each change to
    // countStart restarts the effect.
    val onStart = startStopState.value.countStart
    DsKitGrid("", Modifier.fillMaxSize(), UiKitGridType.EVEN) {
        // The content takes four columns of the even grid, starting at column 2.
        Column(
            modifier = Modifier.column(2).columnSpan(4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A weight of 1 with fill set to true makes this box take all spare height, which
            // pushes the button row to the bottom.
            Box(
                modifier = Modifier.weight(1f, true),
                contentAlignment = Alignment.TopStart
            ) {
                // With a null cardState the box stays empty but still takes its weighted height.
                paymentMethodState.value.cardState?.let { cs ->
                    val title = paymentMethodState.value.title
                    val description = paymentMethodState.value.description

                    // The bank appearance is looked up by the lowercased bank name, so a name
                    // missing from DsBankCard.Bank.all gives null. When psType is null there are
                    // no card numbers, and the graphic plate gets the Kairat style, the Oplia size
                    // and the Sbp composition. When psType is set, its token is shown and all
                    // three plate arguments are null.
                    DsKitInfoBlock(
                        testTag = "PaymentMethod-InfoBlock",
                        modifier = Modifier.align(Alignment.Center),
                        title = title,
                        description = description,
                        bankCardPaymentServiceAppearance = DsBankCard.Bank.all[cs.bank.lowercase()],
                        bankCardNumbers = cs.psType?.token,
                        size = DsInfoBlock.Size.Grim,
                        align = DsInfoBlock.Align.Twin,
                        graphicPlateStyle = if (cs.psType == null) DsGraphicPlate.Style.Kairat else null,
                        graphicPlateSize = if (cs.psType == null) DsGraphicPlate.Size.Oplia else null,
                        graphicPlateComposition = if (cs.psType == null) DsGraphicPlate.Composition.Sbp else null,
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This is the only button bound to primaryButtonFocusRequester, so the restart
                // focus always lands on cancel.
                DsKitButton(
                    modifier = Modifier.weight(1f, true),
                    text = AnnotatedString(stringResource(R.string.se_button_cancel)),
                    size = DsButton.Size.Shinnok,
                    style = DsButton.Style.Makoto,
                    onClick = { fireEvent(BackToPaymentsEvent()) },
                    focusRequester = { primaryButtonFocusRequester },
                    testTag = "Return-Button"
                )

                // The spacer is added even when no second button follows, so the cancel button
                // then fills the row minus one column margin.
                Spacer(modifier = Modifier.width(GridConfig.LocalEven.current.marginBetweenColumnsDp))

                // Subscription management wins over removal: if both flags are true, only the
                // subscription button appears. If neither is true, only cancel is shown.
                if (paymentMethodState.value.isSubscriptionManagementButtonAvailable) {
                    DsKitButton(
                        modifier = Modifier.weight(1f, true),
                        text = AnnotatedString(stringResource(R.string.se_subscriptions_manage_action)),
                        size = DsButton.Size.Shinnok,
                        style = DsButton.Style.Makoto,
                        onClick = { fireEvent(GoToSubscriptionEvent()) },
                        testTag = "SubscriptionManagement-Button"
                    )
                } else if (paymentMethodState.value.isRemoveButtonAvailable) {
                    DsKitButton(
                        modifier = Modifier.weight(1f, true),
                        text = AnnotatedString(stringResource(R.string.se_remove_card_action)),
                        size = DsButton.Size.Shinnok,
                        style = DsButton.Style.Makoto,
                        onClick = { fireEvent(RemoveCardEvent()) },
                        testTag = "Remove-Button"
                    )
                }
            }
        }
    }

    // Move focus to the primary button each time the screen is started again
    LaunchedEffect(onStart) {
        // A count of zero requests no focus; any positive count does.
        if (onStart > 0) {
            // If onStart changes during this 100 ms wait, the effect's coroutine is cancelled and
            // only the newer run requests focus.
            delay(100)
            primaryButtonFocusRequester.requestFocus()
        }
    }
}
