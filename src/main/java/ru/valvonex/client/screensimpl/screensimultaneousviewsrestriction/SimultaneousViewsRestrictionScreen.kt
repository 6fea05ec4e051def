/*
 * Renders the simultaneous-views restriction screen in Compose as an info block with one button
 * and a close button. ScreenContent collects the state flow from the provider and passes the
 * resulting State to Screen. Screen reads the title, subtitle and button text from the current
 * value. Each of the two clicks becomes its own screen event, sent through fireEvent.
 */
package ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import javax.inject.Inject

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.models.screen.state.SimultaneousViewsRestrictionState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithOneButton

class SimultaneousViewsRestrictionScreen @Inject constructor() :
    BaseComposeScreen(
        presenterClass = SimultaneousViewsRestrictionScreenPresenter::class.java) {

    @Composable
    private fun Screen(state: State<SimultaneousViewsRestrictionState>) {
        // Reading state.value during composition makes this block recompose whenever a new state
        // is collected.
        state.value.apply {
            InfoBlockWithOneButton(
                infoBlockTitle = title,
                infoBlockSubtitle = subtitle,
                buttonText = buttonText,
                iconContainerStyle = DsIconContainer.Style.Momo,
                buttonOnClick = {
                    fireEvent(SimultaneousViewsRestrictionScreenEvents.ButtonClick())
                },
                withCloseButton = true,
                closeButtonOnClick = {
                    fireEvent(SimultaneousViewsRestrictionScreenEvents.CloseButtonClick())
                }
            )
        }
    }

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // A default-constructed state is shown until the flow emits its first value.
        Screen(provider.ofType<SimultaneousViewsRestrictionState>().collectAsState(SimultaneousViewsRestrictionState()))
    }
}
