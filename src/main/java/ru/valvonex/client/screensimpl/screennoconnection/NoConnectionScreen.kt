/*
 * Renders the no-connection screen as an info block with a disconnect icon and two buttons, filled
 * from the NoConnectionState values the presenter emits, and turns button taps into screen events
 * for the presenter.
 */
package ru.valvonex.client.screensimpl.screennoconnection

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.NoConnectionState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithTwoButtons
import ru.valvonex.uikit.utils.SoleaItem

class NoConnectionScreen
@Inject constructor() : BaseComposeScreen(
    presenterClass = NoConnectionScreenPresenter::class.java
) {

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // collectAsState starts from a default NoConnectionState(), so the first frame is drawn
        // before any state from the presenter has been collected.
        Screen(noConnectionState = flowProvider.ofType<NoConnectionState>().collectAsState(NoConnectionState()))
    }

    @Composable
    fun Screen(noConnectionState: State<NoConnectionState>) {
        InfoBlockWithTwoButtons(
            infoBlockTitle = noConnectionState.value.title,
            infoBlockSubtitle = noConnectionState.value.subtitle,
            infoBlockIcon = SoleaItem(
                item = SoleaTypedItem.disconnect_32
            ),
            iconContainerStyle = DsIconContainer.Style.Jovan,
            primaryButtonText = noConnectionState.value.primaryButtonTitle,
            otherButtonText = noConnectionState.value.otherButtonTitle,
            primaryButtonOnClick = { fireEvent(NoConnectionScreenEvents.PrimaryButtonClick()) },
            otherButtonOnClick = { fireEvent(NoConnectionScreenEvents.OtherButtonClick()) },
        )
    }
}
