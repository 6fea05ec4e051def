/*
 * Shows a subscription's status text above a row of up to four action buttons, all driven by one
 * SubscriptionState snapshot. Each button turns a click into a distinct screen event passed to
 * fireEvent, and whether it shows is decided by a flag or check on the state. Each button also
 * gets its own focus requester from the shared DpadFocusController, in the same left-to-right
 * order as the buttons are laid out.
 */
package ru.valvonex.client.screensimpl.screensubscription.block

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ru.valvonex.client.R
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent
import ru.valvonex.client.screensimpl.screensubscription.event.DisableAutoRenewalEvent
import ru.valvonex.client.screensimpl.screensubscription.event.EnableAutoRenewalEvent
import ru.valvonex.client.screensimpl.screensubscription.event.ForceRenewClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun SubscriptionInfoBlock(
    subscriptionState: State<SubscriptionState>,
    dpad: DpadFocusController,
    fireEvent: (ScreenEvent) -> Unit,
    formatTestTag: (String) -> String,
    modifier: Modifier = Modifier,
) {
    // Reading the State's value during composition means any new SubscriptionState recomposes this
    // whole block, so every flag below is read from the same snapshot.
    val subscriptionStateValue = subscriptionState.value

    // All four calls pass 0 first and a distinct index 0 to 3 second, matching the button order in
    // the Row. A button added or reordered needs its own index here.
    val focusRequester1 = dpad.focusRequester(0, 0)
    val focusRequester2 = dpad.focusRequester(0, 1)
    val focusRequester3 = dpad.focusRequester(0, 2)
    val focusRequester4 = dpad.focusRequester(0, 3)

    // The status text switches to the hanoi color only when hasProblemWithSubscription() is true,
    // and otherwise uses axum.
    val textColor = if (subscriptionStateValue.hasProblemWithSubscription()) {
        DsColor.hanoi.color
    } else {
        DsColor.axum.color
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null status description is shown as an empty string, so the text view is always part
        // of the layout.
        DsKitTextView(
            text = subscriptionStateValue.subscriptionStatusDescription ?: "",
            color = textColor,
            typo = DsTypo.kleodora,
            testTag = formatTestTag("SubscriptionPageDescription"),
        )
        // The weighted Spacer takes whatever height the Column has left, pushing the button row to
        // the bottom. This only works when the caller's modifier gives the Column a bounded
        // height.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The click lambda is remembered per fireEvent, so the button keeps the same onClick
            // across recompositions and gets a new one only when a different fireEvent is passed
            // in.
            val onEnableAutoRenewalClick = remember(fireEvent) {
                val event: () -> Unit = {
                    fireEvent(EnableAutoRenewalEvent())
                }
                event
            }
            // This button's title comes from a string resource, while the cancel button's title
            // comes from the state itself.
            SubscriptionInfoBlockButton(
                isVisible = subscriptionStateValue.isNeedShowRenewAutoRenewal(),
                title = AnnotatedString(stringResource(R.string.enable_auto_renewal)),
                focusRequester = focusRequester1(),
                testTag = formatTestTag("SubscriptionPageAutoRenewButton"),
                onClick = onEnableAutoRenewalClick,
                modifier = Modifier.padding(end = 16.dp),
            )

            val onCancelAutoRenewal = remember(fireEvent) {
                val event: () -> Unit = {
                    fireEvent(DisableAutoRenewalEvent())
                }
                event
            }
            // The 16 dp end padding here and on the first button separates them from the next
            // button. The last two buttons have no such padding.
            SubscriptionInfoBlockButton(
                isVisible = subscriptionStateValue.isNeedShowCancelAutoRenewal(),
                title = AnnotatedString(subscriptionStateValue.cancelRenewalButtonTitle),
                focusRequester = focusRequester2(),
                testTag = formatTestTag("SubscriptionPageCancelAutoRenewalButton"),
                onClick = onCancelAutoRenewal,
                modifier = Modifier.padding(end = 16.dp),
            )

            val onAboutSubscriptionClick = remember(fireEvent) {
                val event: () -> Unit = {
                    fireEvent(AboutSubscriptionClickEvent())
                }
                event
            }
            // Only this button centers its text, and its visibility is a plain state flag rather
            // than a check method.
            SubscriptionInfoBlockButton(
                isVisible = subscriptionStateValue.hasSubscriptionFeatureButton,
                title = AnnotatedString(stringResource(R.string.about_subscription)),
                focusRequester = focusRequester3(),
                testTag = formatTestTag("SubscriptionPageDescriptionButton"),
                onClick = onAboutSubscriptionClick,
                textAlign = DsButton.TextAlign.Center,
            )

            val onForceRenewClick = remember(fireEvent) {
                val event: () -> Unit = {
                    fireEvent(ForceRenewClickEvent())
                }
                event
            }
            // This is the last button and uses the fourth focus requester.
            SubscriptionInfoBlockButton(
                isVisible = subscriptionStateValue.hasForceRenewButton,
                title = AnnotatedString(stringResource(R.string.force_renew_title)),
                focusRequester = focusRequester4(),
                testTag = formatTestTag("SubscriptionPageForceRenewButton"),
                onClick = onForceRenewClick,
            )
        }
    }
}
