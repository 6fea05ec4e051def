/*
 * Renders the Wi-Fi-only download restriction popup in Compose. ScreenContent collects the
 * presenter's OnlyWifiDownloadRestrictionState flow and hands it to Screen. Screen draws an info
 * block with a disconnect icon, one button and a close button. The two clicks go back to the
 * presenter through fireEvent as ButtonClick and CloseButtonClick.
 */
package ru.valvonex.client.screensimpl.screenonlywifidownloadrestriction

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.OnlyWifiDownloadRestrictionState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithOneButton
import ru.valvonex.uikit.utils.SoleaItem

class OnlyWifiDownloadRestrictionScreen @Inject constructor(
) : BaseComposeScreen(
    OnlyWifiDownloadRestrictionScreenPresenter::class.java
) {
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Until the presenter's fireState arrives, the first frames show whatever defaults a fresh
        // OnlyWifiDownloadRestrictionState holds.
        val state = provider.ofType<OnlyWifiDownloadRestrictionState>().collectAsState(initial = OnlyWifiDownloadRestrictionState())
        Screen(
            state = state
        )
    }

    @Composable
    fun Screen(
        state: State<OnlyWifiDownloadRestrictionState>,
    ) {
        InfoBlockWithOneButton(
            infoBlockTitle = state.value.title,
            infoBlockSubtitle = state.value.subtitle,
            buttonText = state.value.buttonText,
            iconContainerStyle = DsIconContainer.Style.Jovan,
            buttonOnClick = { fireEvent(OnlyWifiDownloadRestrictionScreenEvents.ButtonClick()) },
            withCloseButton = true,
            closeButtonOnClick = { fireEvent(OnlyWifiDownloadRestrictionScreenEvents.CloseButtonClick()) },
            infoBlockIcon = SoleaItem(SoleaTypedItem.disconnect_32)
        )
    }
}
