/*
 * Renders a titled section from a SubscriptionState holder, showing a fixed heading and then
 * JustPsMethod. Both appear only when psMethodTitle is non-null; otherwise the Column composes
 * empty.
 */
package ru.valvonex.client.screensimpl.screensubscription.blocks

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Suppress("TestTagNotUnique")
@Composable
fun SubscriptionJustPsMethodBlock(
    subscriptionState: State<SubscriptionState>,
    formatTestTag: (value: String) -> String,
    modifier: Modifier = Modifier,
) {
    // Reading through the delegate inside the composable subscribes it to the State, so a change
    // to psMethodTitle recomposes this block.
    val viewState by subscriptionState
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // A null psMethodTitle hides both the heading and JustPsMethod together.
        viewState.psMethodTitle?.let { psMethod ->

            DsKitTextView(
                modifier = Modifier.padding(bottom = 12.dp),
                text = stringResource(R.string.visa_info),
                dsTypo = DsTypo.clymenti,
                color = DsColor.sofia.color,
                testTag = formatTestTag("PsMethodTitle"),
            )

            // Receives the non-null title captured by let, with a test tag built by the same
            // formatter as the heading's.
            JustPsMethod(
                psMethodTitle = psMethod,
                testTag = formatTestTag("JustPsMethod")
            )
        }
    }
}
