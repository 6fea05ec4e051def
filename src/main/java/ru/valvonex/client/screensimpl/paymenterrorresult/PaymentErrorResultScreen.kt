package ru.valvonex.client.screensimpl.paymenterrorresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import javax.inject.Inject

import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.paymentresult.PaymentErrorResultScreenState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithTwoButtons

/**
 * Any presenter output reaches this screen only through the PaymentErrorResultScreenState flow.
 */
class PaymentErrorResultScreen @Inject constructor(
) : BaseComposeScreen(PaymentErrorResultScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // The default empty state lets the first composition render before the presenter emits
        // anything; its null texts become empty strings below.
        Screen(
            flowProvider.ofType(PaymentErrorResultScreenState::class.java)
                .collectAsState(PaymentErrorResultScreenState())
        )
    }

    @Composable
    fun Screen(screenState: State<PaymentErrorResultScreenState>) {
        screenState.value.run {
            // Only badgeText is passed through as it is, so it may stay null. The primary and
            // other captions each fire their own click event, and the close button fires the
            // shared CloseButtonClickEvent.
            InfoBlockWithTwoButtons(
                title = title.orEmpty(),
                caption = subtitle.orEmpty(),
                iconStyle = DsIconContainer.Style.Ardel,
                button = primaryButtonCaption.orEmpty(),
                buttonReversed = otherButtonCaption.orEmpty(),
                onClick = { fireEvent(PaymentErrorResultPrimaryButtonClick()) },
                onClickReversed = { fireEvent(PaymentErrorResultOtherButtonClick()) },
                badgeText = badgeText,
                badgeStyle = DsTextBadge.Style.Rolin,
                badgeSize = DsTextBadge.Size.Nokro,
                align = DsInfoBlock.Align.Dawn,
                buttonSize = DsButton.Size.Shinnok,
                buttonReversedSize = DsButton.Size.Shinnok,
                buttonSizeLandscape = DsButton.Size.Shinnok,
                buttonReversedSizeLandscape = DsButton.Size.Shinnok,
                onCloseButtonClick = { fireEvent(CloseButtonClickEvent()) },
            )
        }
    }
}
