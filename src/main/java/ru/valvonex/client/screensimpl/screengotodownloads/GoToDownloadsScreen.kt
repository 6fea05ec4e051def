/*
 * Renders the go-to-downloads popup as an info block with two buttons and a close control. Every
 * text comes from the GoToDownloadsState that GoToDownloadsScreenPresenter fires, and each tap is
 * sent back to the presenter as a GoToDownloadsScreenEvents event through fireEvent.
 */
package ru.valvonex.client.screensimpl.screengotodownloads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.GoToDownloadsState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithTwoButtons
import ru.valvonex.uikit.utils.SoleaItem

class GoToDownloadsScreen @Inject constructor() :
    BaseComposeScreen(GoToDownloadsScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Keeps only GoToDownloadsState values from the provider. The default-constructed state is
        // shown until the presenter's onInited fires the filled one.
        val state = provider.ofType(GoToDownloadsState::class.java)
            .collectAsState(GoToDownloadsState())
        Screen(state = state)
    }

    @Composable
    private fun Screen(
        state: State<GoToDownloadsState>
    ) {
        val value = state.value
        // The icon and the container style are fixed here, and only the texts vary with state.
        // Changing the popup's copy therefore means changing the presenter, not this layout.
        InfoBlockWithTwoButtons(
            infoBlockTitle = value.title,
            infoBlockSubtitle = value.subtitle,
            iconContainerStyle = DsIconContainer.Style.Jovan,
            primaryButtonText = value.primaryButtonText,
            otherButtonText = value.otherButtonText,
            primaryButtonOnClick = {
                fireEvent(GoToDownloadsScreenEvents.PrimaryButtonClick())
            },
            otherButtonOnClick = {
                fireEvent(GoToDownloadsScreenEvents.OtherButtonClick())
            },
            closeButtonOnClick = {
                fireEvent(GoToDownloadsScreenEvents.CloseButtonClick())
            },
            infoBlockIcon = SoleaItem(SoleaTypedItem.disconnect_32),
        )
    }
}
