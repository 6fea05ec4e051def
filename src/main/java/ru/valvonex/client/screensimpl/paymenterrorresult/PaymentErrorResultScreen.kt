/*
 * Renders the payment error result popup from a PaymentErrorResultScreenState. ScreenContent turns
 * the state stream into Compose State, and Screen lays that state out as one
 * InfoBlockWithTwoButtons. The primary button, the other button and the close button each send an
 * event through fireEvent. The screen is tied to PaymentErrorResultScreenPresenter through the
 * class passed to BaseComposeScreen.
 */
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

class PaymentErrorResultScreen @Inject constructor(
) : BaseComposeScreen(PaymentErrorResultScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // collectAsState needs a starting value, so the screen draws a default-constructed
        // PaymentErrorResultScreenState until the first state arrives.
        Screen(
            flowProvider.ofType(PaymentErrorResultScreenState::class.java)
                .collectAsState(PaymentErrorResultScreenState())
        )
    }

    @Composable
    fun Screen(screenState: State<PaymentErrorResultScreenState>) {
        screenState.value.run {
            // Null title, subtitle and captions are turned into empty strings with orEmpty, but
            // badgeText is passed through unchanged and may stay null. The default and wide
            // layouts get the same alignment and button sizes.
            InfoBlockWithTwoButtons(
                infoBlockTitle = title.orEmpty(),
                infoBlockSubtitle = subtitle.orEmpty(),
                iconContainerStyle = DsIconContainer.Style.Ardel,
                primaryButtonText = primaryButtonCaption.orEmpty(),
                otherButtonText = otherButtonCaption.orEmpty(),
                primaryButtonOnClick = { fireEvent(PaymentErrorResultPrimaryButtonClick()) },
                otherButtonOnClick = { fireEvent(PaymentErrorResultOtherButtonClick()) },
                infoBlockBadgeText = badgeText,
                infoBlockBadgeStyle = DsTextBadge.Style.Rolin,
                infoBlockBadgeSize = DsTextBadge.Size.Nokro,
                defaultInfoBlockAlign = DsInfoBlock.Align.Dawn,
                wideInfoBlockAlign = DsInfoBlock.Align.Dawn,
                defaultPrimaryButtonSize = DsButton.Size.Shinnok,
                defaultOtherButtonSize = DsButton.Size.Shinnok,
                widePrimaryButtonSize = DsButton.Size.Shinnok,
                wideOtherButtonSize = DsButton.Size.Shinnok,
                closeButtonOnClick = { fireEvent(CloseButtonClickEvent()) },
            )
        }
    }
}
