/*
 * Renders the remove-all-downloads confirmation popup in Compose and turns its three buttons into
 * screen events. ScreenContent collects the state flow and Screen draws it. Clicks go back out
 * through fireEvent. The base screen is given the presenter class.
 */
package ru.valvonex.client.screensimpl.screenremovealldownloads

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screenremovealldownloads.RemoveAllDownloadsScreenEvents.CloseButtonClick
import ru.valvonex.client.screensimpl.screenremovealldownloads.RemoveAllDownloadsScreenEvents.OtherButtonClick
import ru.valvonex.client.screensimpl.screenremovealldownloads.RemoveAllDownloadsScreenEvents.PrimaryButtonClick
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.RemoveAllDownloadsState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithTwoButtons
import ru.valvonex.uikit.utils.SoleaItem

class RemoveAllDownloadsScreen @Inject constructor() :
    BaseComposeScreen(
        presenterClass = RemoveAllDownloadsScreenPresenter::class.java,
    ) {

    @Composable
    fun Screen(stateFlow: State<RemoveAllDownloadsState>) {
        val state = stateFlow.value

        // The arguments are positional: the title, an empty second text, the icon style, then the
        // primary and other button labels with their matching callbacks. Each click fires a new
        // event instance.
        InfoBlockWithTwoButtons(
            state.title,
            "",
            DsIconContainer.Style.Jovan,
            state.primaryButtonText,
            state.otherButtonText,
            { fireEvent(PrimaryButtonClick()) },
            { fireEvent(OtherButtonClick()) },
            withCloseButton = true,
            closeButtonOnClick = { fireEvent(CloseButtonClick()) },
            infoBlockIcon = SoleaItem(SoleaTypedItem.delete_32)
        )
    }

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // Only states of this type are taken, and a default state is drawn until the first one
        // arrives.
        Screen(flowProvider.ofType(RemoveAllDownloadsState::class.java).collectAsState(RemoveAllDownloadsState()))
    }
}
