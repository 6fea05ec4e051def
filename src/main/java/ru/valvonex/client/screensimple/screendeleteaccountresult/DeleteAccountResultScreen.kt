/*
 * Renders the outcome of an account deletion as an info block with an icon, a title, a subtitle
 * and up to two optional full-width buttons. ScreenContent collects DeleteAccountResultScreenState
 * values from the flow provider and passes them to Screen. Screen picks a grid start column from
 * the screen width and an icon style from the result type. The close button and both action
 * buttons turn clicks into DeleteAccountResultScreenEvents objects sent through fireEvent.
 */
package ru.valvonex.client.screensimple.screendeleteaccountresult

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screendeleteaccountresult.DeleteAccountResultScreenEvents
import ru.valvonex.client.screensimpl.screendeleteaccountresult.DeleteAccountResultScreenPresenter
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.models.screen.initdata.DeleteAccountResultInitData
import ru.valvonex.models.screen.state.DeleteAccountResultScreenState
import ru.valvonex.reusablecomponents.InfoBlockWithContent
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Links to DeleteAccountResultScreenPresenter by passing that presenter's class to
 * BaseComposeScreen.
 */
class DeleteAccountResultScreen : BaseComposeScreen(DeleteAccountResultScreenPresenter::class.java) {

    /**
     * Everything shown comes from the passed State, so the composable can be driven directly with
     * any state value.
     */
    @Composable
    fun Screen(
        state: State<DeleteAccountResultScreenState>,
    ) {
        // Reading state.value here subscribes this composable to the State, so each new value
        // recomposes the whole block.
        val vmState = state.value

        // Layout type by screen width breakpoints
        val screenWidth = screenWidthDp()
        // The result becomes startColumn of the info block; for example, a width of 1000dp fails
        // the first check and passes the second, giving 2, while exactly 1160dp gives 3.
        val screenType = when {
            screenWidth < 880.dp -> 1
            screenWidth < 1160.dp -> 2
            else -> 3
        }

        // Any type other than ERROR or SUCCESS yields null as the icon container style.
        val typeIconStyle = when (vmState.type) {
            DeleteAccountResultInitData.Type.ERROR -> DsIconContainer.Style.Ardel
            DeleteAccountResultInitData.Type.SUCCESS -> DsIconContainer.Style.Amin
            else -> null
        }

        // The close callback, like the button callbacks below, is remembered with this screen
        // instance as its key, so the same lambda is reused across recompositions rather than
        // rebuilt each time.
        InfoBlockWithContent(
            startColumn = screenType,
            gridType = UiKitGridType.EVEN.value,
            closeButtonTestTag = formatTestTag("CloseButton"),
            infoBlockTestTag = formatTestTag("InfoBlock"),
            closeButtonOnClick = remember(this) {
                { fireEvent(DeleteAccountResultScreenEvents.CloseButtonClick()) }
            },
            infoBlockTitle = vmState.title,
            infoBlockSubtitle = vmState.subtitle,
            infoBlockIconContainerStyle = typeIconStyle,
            content = {
                Column(
                    modifier = Modifier.padding(bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The primary button is composed only when its caption is non-null; a null
                    // caption leaves it out of the column entirely.
                    vmState.primaryButtonCaption?.let { caption ->
                        DsKitButton(
                            modifier = Modifier.fillMaxWidth(),
                            testTag = formatTestTag("PrimaryButton"),
                            onClick = remember(this@DeleteAccountResultScreen) {
                                { fireEvent(DeleteAccountResultScreenEvents.PrimaryButtonClick()) }
                            },
                            style = DsButton.Style.Kioshi,
                            size = DsButton.Size.Sybre,
                            textAlign = DsButton.TextAlign.Center,
                            iconMode = DsButton.IconMode.NoIcon,
                            text = AnnotatedString(caption),
                        )
                    }
                    // The same rule holds for the secondary button, which has its own style and
                    // size; with both captions null, the column holds only its bottom padding.
                    vmState.otherButtonCaption?.let { caption ->
                        DsKitButton(
                            modifier = Modifier.fillMaxWidth(),
                            testTag = formatTestTag("OtherButton"),
                            style = DsButton.Style.Makoto,
                            size = DsButton.Size.Kabal,
                            onClick = remember(this@DeleteAccountResultScreen) {
                                { fireEvent(DeleteAccountResultScreenEvents.OtherButtonClick()) }
                            },
                            textAlign = DsButton.TextAlign.Center,
                            iconMode = DsButton.IconMode.NoIcon,
                            text = AnnotatedString(caption),
                        )
                    }
                }
            },
        )

    }

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // Until the flow emits a state of this type, the screen renders a default-constructed
        // DeleteAccountResultScreenState.
        val vmState = flowProvider.ofType(DeleteAccountResultScreenState::class.java)
            .collectAsState(DeleteAccountResultScreenState())
        Screen(
            state = vmState,
        )
    }
}
