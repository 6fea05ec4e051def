/*
 * Renders the age confirmation popup in Compose. ScreenContent collects the AgeConfirmationState
 * flow from the provider and passes it to Screen, which fills an info block with two buttons from
 * the state's texts. Each of the three buttons fires its own AgeConfirmationScreenEvents instance
 * through fireEvent.
 */
package ru.valvonex.client.screensimpl.screenageconfirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import javax.inject.Inject

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.AgeConfirmationState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithTwoButtons
import ru.valvonex.uikit.utils.SoleaItem

class AgeConfirmationScreen @Inject constructor() :
    BaseComposeScreen(
        AgeConfirmationScreenPresenter::class.java,
    ) {

    /**
     * Reading state.value inside the composable makes it recompose when the collected state
     * changes. The icon style and the avatar icon are fixed rather than taken from the state.
     */
    @Composable
    private fun Screen(state: State<AgeConfirmationState>) {
        val stateValue = state.value
        InfoBlockWithTwoButtons(
            infoBlockTitle = stateValue.title,
            infoBlockSubtitle = stateValue.subtitle,
            iconContainerStyle = DsIconContainer.Style.Jovan,
            primaryButtonText = stateValue.primaryButtonText,
            otherButtonText = stateValue.otherButtonText,
            primaryButtonOnClick = { fireEvent(AgeConfirmationScreenEvents.PrimaryButtonClick()) },
            otherButtonOnClick = { fireEvent(AgeConfirmationScreenEvents.OtherButtonClick()) },
            closeButtonOnClick = {
                fireEvent(AgeConfirmationScreenEvents.CloseButtonClick())
            },
            infoBlockIcon = SoleaItem(
                SoleaTypedItem.avatar_32,
            )
        )
    }

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // A default AgeConfirmationState is shown until the flow emits its first value.
        Screen(state = provider.ofType(AgeConfirmationState::class.java).collectAsState(AgeConfirmationState()),)
    }
}
