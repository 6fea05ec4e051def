/*
 * Shows the outcome of a payment subscription flow: an info block with a title and whichever
 * subtitle texts the state holds, above a full-width primary button that fires a click event.
 * ScreenContent collects the screen state and the start/stop counters from the provider's flows
 * and hands them to Screen. Screen shares one focus requester between a start-triggered effect and
 * the button, so focus moves back to the button on each later start.
 */
package ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay

import javax.inject.Inject

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.event.PaymentSubscriptionResultPrimaryButtonClickEvent
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.screen.state.PaymentSubscriptionResultScreenState
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.DsKitGrid
import ru.valvonex.uikit.compose.rememberFocusRequester

class PaymentSubscriptionResultScreen @Inject constructor() :
    BaseComposeScreen(
        PaymentSubscriptionResultScreenPresenter::class.java,
    ) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Starting from a default state lets the first composition render before the flow emits;
        // passing the State itself means Screen reads state.value during its own composition.
        val state: State<PaymentSubscriptionResultScreenState> = provider.ofType(PaymentSubscriptionResultScreenState::class.java).collectAsState(
            PaymentSubscriptionResultScreenState()
        )

        Screen(
            state = state,
            startStopState = provider.ofType(OnStartStopScreenState::class.java)
                .collectAsState(OnStartStopScreenState(0, 0)).value,
        )
    }

    @Composable
    fun Screen(
        state: State<PaymentSubscriptionResultScreenState>,
        startStopState: OnStartStopScreenState,
    ) {
        val requester = rememberFocusRequester()
        val startCount = startStopState.countStart
        // Focus the primary button each time the screen is started again
        LaunchedEffect(startCount) {
            // The effect is keyed on startCount, so it reruns only when the count changes, for
            // example from 1 to 2; a count of 0 means no start has been reported yet, so nothing
            // is focused.
            if (startCount > 0) {
                // If startCount changes during this wait, LaunchedEffect cancels this coroutine
                // and starts a new one, so at most one focus request follows the latest start.
                delay(100)
                requester.requestFocus()
            }
        }
    val modifier = Modifier.fillMaxSize()
    DsKitGrid(
        testTag = "",
        modifier = modifier,
        type = UiKitGridType.EVEN,
    ) {
        Column(
            modifier = Modifier.column(2).columnSpan(4),
        ) {
            // Weight 1 gives the info block all height left in the column, which pushes the button
            // to the bottom, 32 dp above the edge.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                DsKitInfoBlock(
                    testTag = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    title = state.value.title,
                    texts = listOf(
                        state.value.renewalSubtitle,
                        state.value.cancelAutoRenewalSubtitle,
                        state.value.warningSubtitle,
                        state.value.trialCancelWarning,
                        state.value.errorSubtitle,
                    ).filterNotNull().toTypedArray<String?>(),
                    size = DsInfoBlock.Size.Mirror,
                    align = DsInfoBlock.Align.Twin,
                    style = when (state.value.type.isSuccess()) {
                        // A success type picks the Amin icon style; any other type falls through
                        // to Ardel.
                        true -> DsIconContainer.Style.Amin
                        false -> DsIconContainer.Style.Ardel
                    },
                )
            }
            // The focusRequester lambda returns the same requester the start effect focuses, which
            // ties that effect to this button.
            DsKitButton(
                modifier = Modifier
                    .padding(bottom = 32.dp)
                    .fillMaxWidth(),
                text = buildAnnotatedString { append(state.value.primaryButtonCaption) },
                size = DsButton.Size.Shinnok,
                testingTag = formatTestTag("primary_button"),
                onClick = { fireEvent(PaymentSubscriptionResultPrimaryButtonClickEvent()) },
                focusRequester = { requester },
                style = DsButton.Style.Makoto,
            )
        }
    }
}
}
