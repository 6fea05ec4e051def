/*
 * Renders a payment-success result as an info block with two buttons, and turns user clicks into
 * screen events. ScreenContent subscribes to two state streams from the provider, one for texts
 * and captions and one for the loading flag, and hands both to Screen. Screen maps their current
 * values onto InfoBlockWithTwoButtons. Each click handler builds a fresh event object and passes
 * it to fireEvent, so the presenter linked through the base class handles the clicks.
 */
package ru.valvonex.client.screensimpl.paymentsuccessresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import javax.inject.Inject
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.screen.state.paymentresult.PaymentSuccessResultLoadingState
import ru.valvonex.models.screen.state.paymentresult.PaymentSuccessResultScreenState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithTwoButtons

/**
 * Passing the presenter class to the base constructor links this screen to
 * PaymentSuccessResultScreenPresenter. The injected constructor takes no dependencies of its own.
 */
class PaymentSuccessResultScreen @Inject constructor() :
    BaseComposeScreen(PaymentSuccessResultScreenPresenter::class.java) {

    @Composable
    fun Screen(
        screenState: State<PaymentSuccessResultScreenState>,
        loadingState: State<PaymentSuccessResultLoadingState>,
    ) {
        // The two nested with blocks let title, captions, texts and linkText come from the screen
        // state and isLoading from the loading state, with no qualifiers.
        with(screenState.value) {
            with(loadingState.value) {
                // orEmpty turns a null title, subtitle or caption into empty text. The single
                // isLoading flag puts both buttons into the loading state together.
                InfoBlockWithTwoButtons(
                    infoBlockTitle = title.orEmpty(),
                    infoBlockSubtitle = subtitle.orEmpty(),
                    iconContainerStyle = DsIconContainer.Style.Amin,
                    primaryButtonText = primaryButtonCaption.orEmpty(),
                    otherButtonText = otherButtonCaption.orEmpty(),
                    primaryButtonOnClick = ::firePrimaryButtonClickEvent,
                    otherButtonOnClick = ::fireOtherButtonClickEvent,
                    infoBlockTexts = texts,
                    infoBlockLinkText = linkText,
                    onInfoBlockClick = ::fireShowReceiptClickEvent,
                    defaultInfoBlockAlign = DsInfoBlock.Align.Dawn,
                    wideInfoBlockAlign = DsInfoBlock.Align.Dawn,
                    defaultPrimaryButtonSize = DsButton.Size.Shinnok,
                    defaultOtherButtonSize = DsButton.Size.Shinnok,
                    widePrimaryButtonSize = DsButton.Size.Shinnok,
                    wideOtherButtonSize = DsButton.Size.Shinnok,
                    withCloseButton = false,
                    closeButtonOnClick = ::fireCloseButtonClickEvent,
                    isPrimaryButtonLoading = isLoading,
                    isOtherButtonLoading = isLoading,
                )
            }
        }
    }

    private fun firePrimaryButtonClickEvent() {
        fireEvent(PaymentSuccessResultPrimaryButtonClick())
    }

    private fun fireOtherButtonClickEvent() {
        fireEvent(PaymentSuccessResultOtherButtonClick())
    }

    private fun fireShowReceiptClickEvent() {
        fireEvent(PaymentSuccessResultShowReceiptClickEvent())
    }

    private fun fireCloseButtonClickEvent() {
        fireEvent(CloseButtonClickEvent())
    }

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // collectAsState needs an initial value, so default-constructed states show until each
        // stream emits, and every emission recomposes Screen.
        Screen(
            screenState = provider.ofType(PaymentSuccessResultScreenState::class.java)
                .collectAsState(PaymentSuccessResultScreenState()),
            loadingState = provider.ofType(PaymentSuccessResultLoadingState::class.java)
                .collectAsState(PaymentSuccessResultLoadingState())
        )
    }
}
