/*
 * Renders a location-change notice as an info block with an icon, title, subtitle, one action
 * button, a close button and a text footer. ScreenContent collects LocationChangedState values
 * from the provider and passes them to Screen, which reads the current value on each
 * recomposition. Each button tap becomes a LocationChangedScreenEvents instance sent with
 * fireEvent. LocationChangedScreenPresenter, passed to the base class, subscribes to those events.
 */
package ru.valvonex.client.screensimpl.screenlocationchanged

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
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.LocationChangedState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithOneButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.utils.SoleaItem

class LocationChangedScreen @Inject constructor()
    : BaseComposeScreen(
    LocationChangedScreenPresenter::class.java
) {

    @Composable
    private fun LocationChangedFooter(text: String) {
        // On wide layouts the footer is centered with no top gap. Otherwise it is left-aligned
        // with 12 dp above it.
        val isWideScreen = isWideScreen()
        DsKitTextView(
            typo = DsTypo.kleodora,
            color = DsColor.dublin.color,
            "Footer",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (isWideScreen) 0.dp else 12.dp),
            textAlign = if (isWideScreen) TextAlign.Center else TextAlign.Left,
            text = text
        )
    }

    @Composable
    fun Screen(state: State<LocationChangedState>) {

        // Reading state.value here ties this composable to the state, so a new
        // LocationChangedState redraws all four texts.
        val model = state.value

        InfoBlockWithOneButton(
            infoBlockTitle = model.title,
            infoBlockSubtitle = model.subtitle,
            buttonText = model.buttonText,
            iconContainerStyle = DsIconContainer.Style.Jovan,
            buttonOnClick = { fireEvent(LocationChangedScreenEvents.ButtonClick()) },
            closeButtonOnClick = { fireEvent(LocationChangedScreenEvents.CloseButtonClick()) },
            infoBlockIcon = SoleaItem(SoleaTypedItem.location_32),
            withFooter = true,
            footer = { LocationChangedFooter(text = model.footer) },
        )
    }

    @Composable
    override fun ScreenContent(provider: FlowProvider) {

        // Until the provider emits a state, a default LocationChangedState is shown.
        val state = provider.ofType(LocationChangedState::class.java).collectAsState(
            LocationChangedState()
        )

        Screen(state)
    }
}
