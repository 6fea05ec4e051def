/*
 * Renders the result of accepting a subscription invitation as a Compose info block with a title,
 * a subtitle, an icon style and an optional action button. ScreenContent collects the state flow
 * from the provider, starting from a default state, and passes it to Screen. Screen reads
 * state.value, so it recomposes on each new value. Clicks are sent through fireEvent for the
 * presenter: the close button sends CloseButtonClickEvent, and the action button sends its own
 * click event.
 */
package ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult

import ru.valvonex.client.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.event.AcceptSubscriptionInvitationResultButtonClickEvent
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.models.screen.initdata.AcceptSubscriptionInvitationResultInitData
import ru.valvonex.models.screen.state.AcceptSubscriptionInvitationResultScreenState
import ru.valvonex.reusablecomponents.InfoBlockWithContent
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType

class AcceptSubscriptionInvitationResultScreen : BaseComposeScreen(
    AcceptSubscriptionInvitationResultScreenPresenter::class.java,
    false,
    R.drawable.bg_family_user,
) {

    @Composable
    fun Screen(state: State<AcceptSubscriptionInvitationResultScreenState>) {
        val data = state.value

        val screenWidthDp = screenWidthDp()
        // Picks the start column from the screen width: below 880dp gives 1, 880dp up to but not
        // including 1160dp gives 2 (for example, 1000dp gives 2), and anything wider gives 3.
        val gridWidth = when {
            screenWidthDp < 880.dp -> 1
            screenWidthDp < 1160.dp -> 2
            else -> 3
        }

        // SUCCESS and ERROR map to distinct icon container styles, and any other type yields null,
        // which is passed on as the info block's icon style.
        val containerStyle = when (data.type) {
            AcceptSubscriptionInvitationResultInitData.Type.SUCCESS -> DsIconContainer.Style.Amin
            AcceptSubscriptionInvitationResultInitData.Type.ERROR -> DsIconContainer.Style.Ardel
            else -> null
        }

        InfoBlockWithContent(
            content = {
                // The button is shown only when a non-blank caption is set
                val buttonCaption = data.buttonCaption
                if (!buttonCaption.isNullOrBlank()) {
                    // buttonStyle is matched to an enum constant by name with valueOf, which
                    // throws IllegalArgumentException for a name not in DsButton.Style. A null
                    // buttonStyle falls back to Kioshi.
                    DsKitButton(
                        onClick = { fireEvent(AcceptSubscriptionInvitationResultButtonClickEvent()) },
                        testTag = formatTestTag("Button"),
                        modifier = Modifier.fillMaxWidth(),
                        title = AnnotatedString(buttonCaption),
                        size = DsButton.Size.Shinnok,
                        style = data.buttonStyle?.let { DsButton.Style.valueOf(it) } ?: DsButton.Style.Kioshi,
                        textAlign = DsButton.TextAlign.Center,
                    )
                }
            },
            startColumn = gridWidth,
            closeButtonTestTag = formatTestTag("CloseButton"),
            infoBlockTestTag = formatTestTag("InfoBlock"),
            gridType = UiKitGridType.EVEN.value,
            closeButtonOnClick = { fireEvent(CloseButtonClickEvent()) },
            infoBlockTitle = data.title,
            infoBlockSubtitle = data.subtitle,
            infoBlockIconContainerStyle = containerStyle,
        )
    }

    @Composable
    override fun ScreenContent(provider: FlowProvider) {

        // The default state is the initial value, so the first composition renders it before the
        // flow emits anything.
        val acceptSubscriptionInvitationResultScreenState = provider
            .ofType(AcceptSubscriptionInvitationResultScreenState::class.java)
            .collectAsState(AcceptSubscriptionInvitationResultScreenState())

        Screen(
            state = acceptSubscriptionInvitationResultScreenState,
        )
    }
}
