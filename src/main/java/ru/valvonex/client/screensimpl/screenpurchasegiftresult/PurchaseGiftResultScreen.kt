/*
 * Draws the gift purchase result popup from the states the presenter emits, and sends the user's
 * two actions back as events. ScreenContent collects the PurchaseGiftResultScreenState flow into
 * Compose state and passes it to Screen, which shows a single info block with one button.
 */
package ru.valvonex.client.screensimpl.screenpurchasegiftresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screenpurchasegiftresult.event.PurchaseGiftResultButtonClickEvent
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.models.screen.state.billing.link.PurchaseGiftResultScreenState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithOneButton

class PurchaseGiftResultScreen :
    BaseComposeScreen(PurchaseGiftResultScreenPresenter::class.java) {
    
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // A default-constructed state is used until the presenter emits its first state.
        val state = provider
            .ofType<PurchaseGiftResultScreenState>()
            .collectAsState(initial = PurchaseGiftResultScreenState())
        Screen(state = state)
    }

    @Composable
    private fun Screen(state: State<PurchaseGiftResultScreenState>) {
        val value = state.value
        // Nothing is drawn while title is null. Once title is set, a missing subtitle or button
        // caption is shown as empty text.
        value.title?.let {
            // The main button fires PurchaseGiftResultButtonClickEvent and the close button fires
            // CloseButtonClickEvent. The presenter handles both by logging and returning to the
            // main page.
            InfoBlockWithOneButton(
                infoBlockTitle = value.title.orEmpty(),
                infoBlockSubtitle = value.subtitle.orEmpty(),
                buttonText = value.buttonCaption.orEmpty(),
                iconContainerStyle = DsIconContainer.Style.Amin,
                buttonOnClick = { fireEvent(PurchaseGiftResultButtonClickEvent()) },
                wideButtonSize = DsButton.Size.Shinnok,
                defaultButtonSize = DsButton.Size.Shinnok,
                closeButtonOnClick = { fireEvent(CloseButtonClickEvent()) },
            )
        }
    }
}
