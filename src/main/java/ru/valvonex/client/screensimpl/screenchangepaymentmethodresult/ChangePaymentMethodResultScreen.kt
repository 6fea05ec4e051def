/*
 * Shows the result of changing a payment method as an info block with one button, drawn from state
 * that the presenter emits. ScreenContent collects that state flow and hands it to Screen. The
 * main button and the close button send their events back to the presenter through fireEvent.
 * Nothing is drawn until the state carries a title.
 */
package ru.valvonex.client.screensimpl.screenchangepaymentmethodresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.event.ChangePaymentMethodResultButtonClickEvent
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData
import ru.valvonex.models.screen.state.ChangePaymentMethodResultScreenState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithOneButton

class ChangePaymentMethodResultScreen : BaseComposeScreen(
    ChangePaymentMethodResultScreenPresenter::class.java
) {
    @Composable
    override fun ScreenContent(screenContentProvider: FlowProvider) {
        // Collection starts from an empty state, whose title is null, so the screen stays blank
        // until the presenter's first state arrives.
        val state = screenContentProvider
            .ofType<ChangePaymentMethodResultScreenState>()
            .collectAsState(ChangePaymentMethodResultScreenState())
        Screen(screenState = state)
    }

    @Composable
    fun Screen(screenState: State<ChangePaymentMethodResultScreenState>) {
        val state = screenState.value
        // A null title hides the whole block; a null subtitle or caption falls back to an empty
        // string instead.
        state.title?.let { title ->
            InfoBlockWithOneButton(
                infoBlockTitle = title,
                infoBlockSubtitle = state.subtitle ?: "",
                buttonText = state.buttonCaption ?: "",
                iconContainerStyle = if (state.type == ChangePaymentMethodResultInitData.Type.SUCCESS) {
                    // SUCCESS gets the Amin icon style; every other type, including a null type,
                    // gets Ardel.
                    DsIconContainer.Style.Amin
                } else {
                    DsIconContainer.Style.Ardel
                },
                defaultButtonSize = DsButton.Size.Shinnok,
                wideButtonSize = DsButton.Size.Shinnok,
                buttonOnClick = { fireEvent(ChangePaymentMethodResultButtonClickEvent()) },
                closeButtonOnClick = { fireEvent(CloseButtonClickEvent()) }
            )
        }
    }
}
