/*
 * Draws the Yandex login result popup with Compose. It collects the presenter's state flow and
 * renders one info block with a single button. Button and close presses are turned into screen
 * events for the presenter to handle.
 */
package ru.valvonex.client.screensimpl.screenyandexloginresult

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screenyandexloginresult.event.YandexLoginResultButtonClickEvent
import ru.valvonex.constants.ResultType
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.models.screen.state.billing.link.YandexLoginResultScreenState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithOneButton

class YandexLoginResultScreen :
    BaseComposeScreen(
        presenterClass = YandexLoginResultScreenPresenter::class.java,
    ) {

    @Composable
    private fun Screen(screenState: State<YandexLoginResultScreenState?>) {
        // Returns without drawing anything when the state is null or its type is UNKNOWN. A
        // missing title, subtitle or caption becomes an empty string rather than hiding the popup.
        with(screenState.value.takeIf { state ->
            state?.type != ResultType.UNKNOWN
        } ?: return) {
            InfoBlockWithOneButton(
                infoBlockTitle = title ?: "",
                infoBlockSubtitle = subtitle ?: "",
                buttonText = buttonCaption ?: "",
                iconContainerStyle = if (type == ResultType.SUCCESS) {
                    // A SUCCESS type gets the Amin icon style. Any other type, errors included,
                    // gets Momo.
                    DsIconContainer.Style.Amin
                } else {
                    DsIconContainer.Style.Momo
                },
                buttonOnClick = {
                    fireEvent(YandexLoginResultButtonClickEvent())
                },
                closeButtonOnClick = {
                    fireEvent(CloseButtonClickEvent())
                },
                defaultButtonSize = DsButton.Size.Shinnok,
                wideButtonSize = DsButton.Size.Shinnok,
            )
        }
    }

    @Composable
    override fun ScreenContent(data: FlowProvider) {
        // Starts from a default state until the first matching state is emitted.
        Screen(
            screenState = data
                .ofType(YandexLoginResultScreenState::class.java)
                .collectAsState(initial = YandexLoginResultScreenState())
        )
    }
}
