/*
 * Draws the kids-account popup in Compose from state sent by FlowKidsAccountScreenPresenter. It
 * collects FlowKidsAccountState from the flow provider and draws one info block with a lock icon,
 * a main button and a close button. Taps fire ButtonClick or CloseButtonClick back to the
 * presenter, and the presenter decides what happens next.
 */
package ru.valvonex.client.screensimpl.screenflowkidsaccount

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import javax.inject.Inject

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.FlowKidsAccountState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithOneButton
import ru.valvonex.uikit.utils.SoleaItem

class FlowKidsAccountScreen @Inject constructor() : BaseComposeScreen(
    FlowKidsAccountScreenPresenter::class.java
) {

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // FlowKidsAccountState() is shown until the presenter emits its first state, so the first
        // frame may use default texts.
        val state = flowProvider.ofType(FlowKidsAccountState::class.java)
            .collectAsState(FlowKidsAccountState())
        Screen(state)
    }

    @Composable
    fun Screen(state: State<FlowKidsAccountState>) = with(state.value) {
        InfoBlockWithOneButton(
            infoBlockTitle = title,
            infoBlockSubtitle = subtitle,
            buttonText = buttonText,
            iconContainerStyle = DsIconContainer.Style.Jovan,
            buttonOnClick = { fireEvent(FlowKidsAccountScreenEvents.ButtonClick()) },
            withCloseButton = true,
            closeButtonOnClick = { fireEvent(FlowKidsAccountScreenEvents.CloseButtonClick()) },
            infoBlockIcon = SoleaItem(SoleaTypedItem.lock_32)
        )
    }

}
