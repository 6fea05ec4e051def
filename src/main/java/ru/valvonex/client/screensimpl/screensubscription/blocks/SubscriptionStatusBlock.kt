/*
 * Renders the subscription status section: an optional title and description, then up to three
 * action buttons, each gated by its own flag or check on the current SubscriptionState. The column
 * width comes from the grid item width for the given grid type and a column count that depends on
 * screen width. Buttons report clicks only by passing a newly created event to fireEvent, and the
 * block keeps no state of its own beyond the remembered width.
 */
package ru.valvonex.client.screensimpl.screensubscription.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import ru.valvonex.client.R
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent
import ru.valvonex.client.screensimpl.screensubscription.event.EnableAutoRenewalEvent
import ru.valvonex.client.screensimpl.screensubscription.event.ForceRenewClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
internal fun SubscriptionStatusBlock(
    subscriptionState: State<SubscriptionState>,
    gridType: Int,
    columns: Int,
    fireEvent: (ScreenEvent) -> Unit,
    formatTestTag: (String) -> String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val screenWidthDp = screenWidthDp()
    
    // Reading value here during composition makes the block recompose whenever the subscription
    // state changes.
    val state = subscriptionState.value

    // Keyed on density and screen width only, so the cached width is kept until one of those two
    // changes.
    val widthDp = remember(
        key1 = density,
        key2 = screenWidthDp,
    ) {
        // на широких экранах число колонок фиксировано, иначе берём переданное
        val columns = when {
            // Worked example: 1200 dp gives 5 columns, 1000 dp gives 3, and 700 dp uses the passed
            // columns; the widest check comes first so 1160 dp and above never reaches the 880
            // branch.
            screenWidthDp >= 1160.dp -> 5
            screenWidthDp >= 880.dp -> 3
            else -> columns
        }
        // The grid helper returns the item width in pixels, and the density scope converts it to
        // dp for Modifier.width.
        val widthPx = GridHelper.getItemWidth(context, gridType, columns)
        with(density) { widthPx.toDp() }
    }

    Column(
        modifier = modifier.width(widthDp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null or blank title hides the title text entirely.
        if (!state.subscriptionStatusTitle.isNullOrBlank())
            DsKitTextView(
                typo = DsTypo.melia,
                color = DsColor.sofia.color,
                text = state.subscriptionStatusTitle ?: "",
                testTag = formatTestTag("StatusTitle"),
            )
        // The description is gated on the title check rather than its own, so with a present title
        // and a null description it renders empty text while its 12 and 16 dp padding still
        // applies.
        if (!state.subscriptionStatusTitle.isNullOrBlank())
            DsKitTextView(
                typo = DsTypo.metioche,
                color = (if (state.hasProblemWithSubscription()) DsColor.hanoi else DsColor.axum).color,
                modifier = Modifier.padding(
                    top = 12.dp,
                    bottom = 16.dp,
                ),
                text = state.subscriptionStatusDescription ?: "",
                testTag = formatTestTag("StatusDescription"),
            )

        // The label lets return leave only the run block; on wide screens the plain Modifier lets
        // buttons size to their content, otherwise they stretch to the column width.
        val buttonModifier = Modifier.run screenWidthDp@{
            return@screenWidthDp when {
                isWideScreen() -> this
                else -> this.fillMaxWidth()
            }
        }

        // The three button checks are independent, so any subset of the buttons may appear, always
        // in this order.
        if (state.hasSubscriptionFeatureButton)
            DsKitButton(
                modifier = buttonModifier,
                text = buildAnnotatedString { append(stringResource(R.string.screen_subscription_subscription_about_button)) },
                size = DsButton.Size.Shinnok,
                style = DsButton.Style.Makoto,
                show = DsButton.IconMode.NoIcon,
                textAlign = DsButton.TextAlign.Left,
                onClick = { fireEvent(AboutSubscriptionClickEvent()) },
                testTag = formatTestTag("StatusAboutSubscriptionButton"),
            )
        if (state.hasForceRenewButton)
            DsKitButton(
                modifier = buttonModifier,
                text = buildAnnotatedString { append(stringResource(R.string.screen_subscription_refresh_subscription_button)) },
                size = DsButton.Size.Shinnok,
                style = DsButton.Style.Kioshi,
                show = DsButton.IconMode.NoIcon,
                textAlign = DsButton.TextAlign.Left,
                onClick = { fireEvent(ForceRenewClickEvent()) },
                testTag = formatTestTag("StatusRenewSubscriptionButton"),
            )
        // The padding is chained after the shared modifier, so only this button gets the extra 16
        // dp gap above it.
        if (state.isNeedShowRenewAutoRenewal())
            DsKitButton(
                modifier = buttonModifier.padding(top = 16.dp),
                text = buildAnnotatedString { append(stringResource(R.string.screen_subscription_autorenewal_button)) },
                size = DsButton.Size.Shinnok,
                style = DsButton.Style.Kioshi,
                show = DsButton.IconMode.NoIcon,
                textAlign = DsButton.TextAlign.Left,
                onClick = { fireEvent(EnableAutoRenewalEvent()) },
                testTag = formatTestTag("StatusRenewAutorenewButton"),
            )
    }
}
