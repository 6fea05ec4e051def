/*
 * Renders a payment result screen: an info block with a title, a subtitle and an icon chosen by
 * result type, above a row holding a primary button and an optional second button. State and
 * start/stop counters arrive as flows from the provider, are collected into Compose State in
 * ScreenContent, and are read by Screen and InfoBlock. Button clicks are sent out only as events
 * through fireEvent. After each counted start, focus moves to the primary button.
 */
package ru.valvonex.client.screensimpl.screenpaymentcontentresult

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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.screenpaymentcontentresult.event.PaymentContentResultOtherButtonClickEvent
import ru.valvonex.client.screensimpl.screenpaymentcontentresult.event.PaymentContentResultPrimaryButtonClickEvent
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.screen.initdata.PaymentContentResultInitData
import ru.valvonex.models.screen.state.PaymentContentResultScreenState
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.DsKitGrid
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.rememberFocusRequester

/**
 * Has no injected dependencies; BaseComposeScreen receives the presenter class, and the content
 * depends only on the flows the provider supplies.
 */
class PaymentContentResultScreen @Inject constructor() :
    BaseComposeScreen(PaymentContentResultScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // The initial values let the first composition draw before any flow emits. The default
        // OnStartStopScreenState(0, 0) has a countStart of 0, so the focus effect below does
        // nothing until a real start is counted.
        Screen(
            state = provider.ofType<PaymentContentResultScreenState>()
                .collectAsState(initial = PaymentContentResultScreenState()),
            onStartStopScreenState = provider.ofType<OnStartStopScreenState>().collectAsState(OnStartStopScreenState(0, 0)),
        )
    }

    @Composable
    private fun Screen(
        state: State<PaymentContentResultScreenState>,
        onStartStopScreenState: State<OnStartStopScreenState>,
    ) {
        // This single remembered requester is shared by the primary button and the LaunchedEffect
        // below; the second button gets no requester.
        val focusRequester = rememberFocusRequester()
        // countStart is read here so it can key the effect; each new value restarts that effect.
        val countStart = onStartStopScreenState.value.countStart

        DsKitGrid(
            "",
            Modifier.fillMaxSize(),
            UiKitGridType.EVEN,
        ) {
            Column(
                modifier = Modifier.column(2).columnSpan(columnSpan = 4),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Weight 1f makes this box take all the height the button row leaves free, which
                // keeps the buttons at the bottom. The info block is then centred inside it by its
                // own align modifier, which overrides TopStart.
                Box(
                    modifier = Modifier.weight(1f, fill = true),
                    contentAlignment = Alignment.TopStart,
                ) {
                    InfoBlock(
                        state = state,
                        modifier = Modifier.align(alignment = Alignment.Center),
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(bottom = 32.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // With weight 1f, both buttons split the row equally. Without the second
                    // button, the primary one takes all of the row except the spacer.
                    DsKitButton(
                        modifier = Modifier
                            .weight(1f, fill = true),
                        text = buildAnnotatedString {
                            append(state.value.primaryButtonCaption)
                        },
                        testTag = formatTestTag("PrimaryButton"),
                        size = DsButton.Size.Shinnok,
                        style = DsButton.Style.Makoto,
                        onClick = {
                            fireEvent(PaymentContentResultPrimaryButtonClickEvent())
                        },
                        focusRequester = { focusRequester }
                    )

                    // The spacer is added even when no second button follows, so a lone primary
                    // button stops one column gap short of the row's end.
                    Spacer(
                        modifier = Modifier.width(GridConfig.LocalEven.current.marginBetweenColumnsDp)
                    )

                    // A null caption removes the second button entirely instead of showing it
                    // empty.
                    state.value.otherButtonCaption?.let { otherButtonCaption ->
                        DsKitButton(
                            modifier = Modifier
                                .weight(1f, fill = true),
                            text = buildAnnotatedString {
                                append(otherButtonCaption)
                            },
                            testTag = formatTestTag("OtherButton"),
                            size = DsButton.Size.Shinnok,
                            style = DsButton.Style.Makoto,
                            onClick = {
                                fireEvent(PaymentContentResultOtherButtonClickEvent())
                            },
                        )
                    }
                }
            }
        }

        // After each screen start, move focus to the primary button with a short delay
        LaunchedEffect(key1 = countStart) {
            // takeIf skips the initial 0. If countStart changes during the 100 ms delay, this run
            // is cancelled and a new one starts, so focus is requested at most once per settled
            // value.
            countStart.takeIf { it > 0 }?.let {
                delay(100)
                focusRequester.requestFocus()
            }
        }
    }

    @Composable
    private fun InfoBlock(
        state: State<PaymentContentResultScreenState>,
        modifier: Modifier = Modifier,
    ) {
        // An UNKNOWN type draws nothing. The weighted box above still keeps its space, so the
        // buttons stay at the bottom.
        state.value.takeIf { it.type != PaymentContentResultInitData.Type.UNKNOWN }?.run {
            DsKitInfoBlock(
                modifier = modifier,
                testTag = formatTestTag("InfoBlock"),
                title = title,
                description = subtitle,
                alignment = DsInfoBlock.Align.Twin,
                size = DsInfoBlock.Size.Grim,
                iconStyle = type.getStyle(),
            )
        }
    }

    /**
     * Only SUCCESS maps to Amin, and every other type maps to Ardel. InfoBlock never calls this
     * with UNKNOWN.
     */
    private fun PaymentContentResultInitData.Type.getStyle() = when (this) {
        PaymentContentResultInitData.Type.SUCCESS -> DsIconContainer.Style.Amin
        else -> DsIconContainer.Style.Ardel
    }
}
