/*
 * Shows the sharing-error result as an info block with one button, driven by states the presenter
 * fires. ScreenContent collects SharingErrorResultScreenState values and passes them to Screen.
 * Taps return as events: the primary button fires SharingErrorResultPrimaryButtonClickEvent and
 * the close button fires CloseButtonClickEvent, and the presenter handles both.
 */
package ru.valvonex.client.screensimpl.screensharingerrorresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.models.screen.state.SharingErrorResultScreenState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithOneButton

class SharingErrorResultScreen(
) : BaseComposeScreen(SharingErrorResultScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(
        flowProvider: FlowProvider
    ) {
        // A default-constructed state is the initial value until the presenter fires one.
        val screenState = flowProvider.ofType<SharingErrorResultScreenState>()
            .collectAsState(SharingErrorResultScreenState())
        Screen(screenState)
    }

    @Composable
    fun Screen(
        screenState: State<SharingErrorResultScreenState>
    ) {
        screenState.value.run {
            // A null title draws nothing, so the screen stays blank until a titled state arrives;
            // a missing subtitle or caption becomes an empty string.
            if (this.title != null) {
                InfoBlockWithOneButton(
                    infoBlockTitle = this.title ?: "",
                    infoBlockSubtitle = this.subtitle ?: "",
                    buttonText = this.primaryButtonCaption ?: "",
                    iconContainerStyle = DsIconContainer.Style.Ardel,
                    buttonOnClick = {
                        fireEvent(SharingErrorResultPrimaryButtonClickEvent())
                    },
                    defaultButtonSize = DsButton.Size.Shinnok,
                    wideButtonSize = DsButton.Size.Shinnok,
                    closeButtonOnClick = {
                        fireEvent(CloseButtonClickEvent())
                    }
                )
            }
        }
    }
}
