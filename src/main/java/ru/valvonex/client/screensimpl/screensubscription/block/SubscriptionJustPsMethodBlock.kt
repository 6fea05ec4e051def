/*
 * Shows the payment-system section of the subscription screen: a fixed caption from string
 * resources above a JustPsMethod entry that shows the given title. When the title is null, nothing
 * is drawn.
 */
package ru.valvonex.client.screensimpl.screensubscription.block

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun SubscriptionJustPsMethodBlock(
    psMethodTitle: String?,
    dpad: DpadFocusController,
    formatTestTag: (testTag: String) -> String,
    modifier: Modifier = Modifier,
) {
    // A null title means there is no payment method to show, so the whole block, caption included,
    // is skipped and takes no space.
    if (psMethodTitle != null) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caption text is fixed; only its test tag is built through formatTestTag, so
            // tests can find it under the screen's own tag scheme.
            DsKitTextView(
                text = stringResource(R.string.subscription_purchase_item_paymentsystems_desc),
                typo = DsTypo.crephusa,
                color = DsColor.sofia.color,
                modifier = Modifier.padding(bottom = 12.dp),
                testTag = formatTestTag("PsMethodTitle")
            )

            JustPsMethod(
                title = psMethodTitle,
                testTag = formatTestTag("JustPsMethod")
            )
        }
    }
}
