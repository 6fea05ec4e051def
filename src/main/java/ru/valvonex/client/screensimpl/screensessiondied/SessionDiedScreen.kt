/*
 * Renders the session-died screen as an info block with two buttons, filled from SessionDiedState
 * values that SessionDiedScreenPresenter emits through the flow provider. Each of the three
 * buttons sends its own event type back through fireEvent, so the presenter can tell a primary,
 * other or close click apart.
 */
package ru.valvonex.client.screensimpl.screensessiondied

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimple.screensessiondied.SessionDiedScreenEvents
import ru.valvonex.client.screensimple.screensessiondied.SessionDiedScreenPresenter
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.models.screen.state.SessionDiedState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithTwoButtons

class SessionDiedScreen @Inject constructor() :
    BaseComposeScreen(
        presenterClass = SessionDiedScreenPresenter::class.java,
    ) {

    @Composable
    override fun ScreenContent(flows: FlowProvider) {
        // A default SessionDiedState is shown until the flow first emits, so the first frame uses
        // its default texts.
        val state = flows.ofType<SessionDiedState>().collectAsState(SessionDiedState())
        Screen(state = state)
    }

    @Composable
    fun Screen(state: State<SessionDiedState>) {
        InfoBlockWithTwoButtons(
            infoBlockTitle = state.value.title,
            infoBlockSubtitle = state.value.subtitle,
            iconContainerStyle = DsIconContainer.Style.Momo,
            primaryButtonText = state.value.primaryButtonText,
            otherButtonText = state.value.otherButtonText,
            primaryButtonOnClick = { fireEvent(SessionDiedScreenEvents.PrimaryButtonClick()) },
            otherButtonOnClick = { fireEvent(SessionDiedScreenEvents.OtherButtonClick()) },
            closeButtonOnClick = { fireEvent(SessionDiedScreenEvents.CloseButtonClick()) },
        )
    }
}
