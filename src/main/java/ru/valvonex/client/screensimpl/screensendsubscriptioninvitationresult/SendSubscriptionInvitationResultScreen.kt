/*
 * Renders the result screen shown after a subscription invitation is sent, as an info block whose
 * icon and body depend on whether the state's type is SUCCESS or ERROR. ScreenContent turns the
 * screen flow into Compose State, seeded with a default state, and Screen reads it on each
 * composition to choose the grid start column, icon style and body. Button clicks are not handled
 * here; each is passed on through fireEvent as a SendSubscriptionInvitationScreenEvents instance.
 * Any other type value yields a null icon style and empty content.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationResultInitData.Type
import ru.valvonex.models.screen.state.SendSubscriptionInvitationResultScreenState
import ru.valvonex.reusablecomponents.InfoBlockWithContent
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The presenter class is given to BaseComposeScreen here, which ties this screen to that
 * presenter.
 */
class SendSubscriptionInvitationResultScreen :
    BaseComposeScreen(
        SendSubscriptionInvitationResultScreenPresenter::class.java
    ) {
    @Composable
    fun Screen(
        state: State<SendSubscriptionInvitationResultScreenState>
    ) {
        // Reading state.value inside the composable makes Screen recompose whenever the collected
        // state changes.
        val currentState = state.value
        val screenWidth = screenWidthDp()
        // Responsive grid class chosen by the current screen width
        val responsiveGridClass = when {
            // Worked example: 900.dp fails the first check but passes the second, giving start
            // column 2, while 1200.dp falls through to 3; the checks must stay in ascending order
            // or the wider branch would never run.
            screenWidth < 880.dp -> 1
            screenWidth < 1160.dp -> 2
            else -> 3
        }
        val closeButtonTestTag = formatTestTag("CloseButton")
        val infoBlockTestTag = formatTestTag("InfoBlock")
        // The resulting null is passed as infoBlockIconContainerStyle when the type is neither
        // SUCCESS nor ERROR.
        val titleIconStyle = when (currentState.type) {
            Type.SUCCESS -> DsIconContainer.Style.Amin
            Type.ERROR -> DsIconContainer.Style.Ardel
            else -> null
        }

        InfoBlockWithContent(
            gridType = UiKitGridType.EVEN.value,
            startColumn = responsiveGridClass,
            closeButtonTestTag = closeButtonTestTag,
            infoBlockTestTag = infoBlockTestTag,
            infoBlockTitle = currentState.title,
            infoBlockSubtitle = currentState.subtitle,
            closeButtonOnClick = {
                fireEvent(SendSubscriptionInvitationScreenEvents.CloseButtonClick())
            },
            infoBlockIconContainerStyle = titleIconStyle,
            content = {
                when (currentState.type) {
                    // orEmpty turns a null text or buttonTitle into an empty string, because the
                    // content composables take non-null String parameters.
                    Type.SUCCESS -> {
                        SuccessInfoBlockContent(
                            text = currentState.text.orEmpty(),
                            buttonTitle = currentState.buttonTitle.orEmpty(),
                        )
                    }

                    // The error body shows only a button; the state's text is not used in this
                    // branch.
                    Type.ERROR -> {
                        ErrorInfoBlockContent(
                            buttonTitle = currentState.buttonTitle.orEmpty(),
                        )
                    }

                    else -> {}
                }
            },
        )
    }

    @Suppress("kiview.compose.content.required")
    @Composable
    private fun SuccessInfoBlockContent(text: String, buttonTitle: String) {
        // Modifier order matters here: the first padding sits outside the rounded background as
        // bottom spacing, 32.dp on wide screens and 16.dp otherwise, and the last padding insets
        // the text and button inside it.
        Column(
            modifier = Modifier
                .padding(bottom = if (isWideScreen()) 32.dp else 16.dp)
                .background(
                    color = DsColor.varna.color,
                    shape = RoundedCornerShape(24.dp)
                )
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            DsKitTextView(
                text = text,
                typography = DsTypo.metioche,
                textColor = DsColor.axum.color,
                testTag = formatTestTag("ShareUrlText")
            )
            // The share button fills the panel width, shows an external-link icon and sends
            // ShareUrlClick rather than acting itself.
            DsKitButton(
                modifier = Modifier.fillMaxWidth(),
                text = AnnotatedString(buttonTitle),
                onClick = {
                    fireEvent(SendSubscriptionInvitationScreenEvents.ShareUrlClick())
                },
                testTag = formatTestTag("ShareUrlButton"),
                style = DsButton.Style.Dafu,
                size = DsButton.Size.Shinnok,
                icon = SoleaItem(SoleaTypedItem.externalLink_16),
                iconMode = DsButton.IconMode.WithIcon,
                textAlign = DsButton.TextAlign.Center
            )
        }
    }

    @Suppress("kiview.compose.content.required")
    @Composable
    private fun ErrorInfoBlockContent(buttonTitle: String) {
        // The error body is a single full-width button with no icon that sends PrimaryButtonClick.
        DsKitButton(
            modifier = Modifier.fillMaxWidth(),
            text = AnnotatedString(buttonTitle),
            onClick = {
                fireEvent(SendSubscriptionInvitationScreenEvents.PrimaryButtonClick())
            },
            testTag = formatTestTag("PrimaryButton"),
            style = DsButton.Style.Kioshi,
            size = DsButton.Size.Shinnok,
            textAlign = DsButton.TextAlign.Center
        )
    }

    @Composable
    override fun ScreenContent(screenFlowState: FlowProvider) {
        // The initial default state gives the first composition a value before the flow emits
        // anything.
        Screen(screenFlowState.ofType<SendSubscriptionInvitationResultScreenState>().collectAsState(
            initial = SendSubscriptionInvitationResultScreenState()
        ))
    }
}
