/*
 * Renders the logout screen as an info block with an exit icon, a title, a subtitle, two buttons
 * and a close button. State arrives as flows from the provider tied to LogoutScreenPresenter. Each
 * button press goes back through fireEvent as a LogoutScreenEvents event.
 */
package ru.valvonex.client.screensimpl.screenlogout

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.models.screen.state.LogoutState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithTwoButtons
import ru.valvonex.uikit.utils.SoleaItem

class LogoutScreen @Inject constructor() : BaseComposeScreen(presenterClass = LogoutScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // The initial values let the first frame render before any flow emits: a default
        // LogoutState and a LoadingState that is not loading.
        val logoutState: State<LogoutState> = provider.ofType<LogoutState>().collectAsState(initial = LogoutState())
        val loadingState: State<LoadingState> = provider.ofType<LoadingState>().collectAsState(initial = LoadingState(false))

        Screen(
            logoutState = logoutState,
            loadingState = loadingState,
        )
    }

    @Composable
    private fun Screen(
        logoutState: State<LogoutState>,
        loadingState: State<LoadingState>,
    ) = logoutState.value.run {
        InfoBlockWithTwoButtons(
            infoBlockTitle = title,
            infoBlockSubtitle = subtitle,
            iconContainerStyle = DsIconContainer.Style.Jovan,
            primaryButtonText = primaryButtonText,
            otherButtonText = otherButtonText,
            primaryButtonOnClick = { fireEvent(LogoutScreenEvents.PrimaryButtonClick()) },
            otherButtonOnClick = { fireEvent(LogoutScreenEvents.OtherButtonClick()) },
            withCloseButton = true,
            closeButtonOnClick = {
                fireEvent(LogoutScreenEvents.CloseButtonClick())
                       },
            infoBlockIcon = SoleaItem(item = SoleaTypedItem.exit_32),
            isOtherButtonLoading = loadingState.value.isLoading,
        )
    }
}
