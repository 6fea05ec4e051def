/*
 * Renders the VPN-forbidden popup in Compose from the FlowVpnForbiddenState stream supplied by the
 * provider. Until the presenter emits, a default state is shown. The title, subtitle, primary
 * button text and footer all come from that state. Button callbacks send PrimaryButtonClick and
 * CloseButtonClick events through fireEvent for the presenter to handle. Footer layout changes
 * with screen width.
 */
package ru.valvonex.client.screensimpl.screenflowvpnforbidden

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import javax.inject.Inject

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screenflowvpnforbidden.FlowVpnForbiddenScreenEvents.CloseButtonClick
import ru.valvonex.client.screensimpl.screenflowvpnforbidden.FlowVpnForbiddenScreenEvents.PrimaryButtonClick
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.FlowVpnForbiddenState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithOneButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.utils.SoleaItem

class FlowVpnForbiddenScreen @Inject constructor() :
    BaseComposeScreen(
        presenterClass = FlowVpnForbiddenScreenPresenter::class.java,
    ) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // The default FlowVpnForbiddenState() is the initial value, so the first frame renders
        // before any state has arrived.
        Screen(provider.ofType<FlowVpnForbiddenState>().collectAsState(FlowVpnForbiddenState()))
    }

    @Composable
    private fun Screen(stateHolder: State<FlowVpnForbiddenState>) {
        // Reading value here ties recomposition to each newly collected state.
        val state = stateHolder.value
        // This is evaluated once per composition and reused by both the footer padding and the
        // footer alignment.
        val isWideScreen = isWideScreen()
        // On a wide screen the footer is centered with no top padding. Otherwise it is
        // left-aligned with 12.dp of top padding. The icon is the lock_32 glyph, shown in the
        // Jovan container style.
        InfoBlockWithOneButton(
            infoBlockTitle = state.title,
            infoBlockSubtitle = state.subtitle,
            buttonText = state.primaryButtonText,
            iconContainerStyle = DsIconContainer.Style.Jovan,
            buttonOnClick = { fireEvent(PrimaryButtonClick()) },
            infoBlockIcon = SoleaItem(SoleaTypedItem.lock_32),
            withCloseButton = false,
            closeButtonOnClick = { fireEvent(CloseButtonClick()) },
            withFooter = true,
            footer = {
                DsKitTextView(
                    style = DsTypo.kleodora,
                    color = DsColor.dublin.color,
                    testTag = "Footer",
                    text = state.footer,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = if (isWideScreen) 0.dp else 12.dp),
                    alignment = if (isWideScreen) TextAlign.Center else TextAlign.Left,
                )
            },
        )
    }
}
