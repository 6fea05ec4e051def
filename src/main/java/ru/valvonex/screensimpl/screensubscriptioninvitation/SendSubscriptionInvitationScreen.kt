/*
 * Renders the invitation-sending screen: a blurred glow, a back button, an image, an info block, a
 * read-only phone input with a send-link button, and a numeric pad. ScreenContent collects three
 * typed state flows (screen content, error, contact) and passes them to Screen. Screen turns taps
 * into events through fireEvent. One remembered TextFieldState holds the phone text. It is shared
 * by the input and the derived states that control the clear button, the numpad mode and the send
 * button. Each new contact state overwrites both the field text and the label held in param.
 */
package ru.valvonex.screensimpl.screensubscriptioninvitation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsInput
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.sendsubscriptioninvitation.SendErrorState
import ru.valvonex.models.screen.state.sendsubscriptioninvitation.SendScreenState
import ru.valvonex.models.screen.state.sendsubscriptioninvitationresult.SendContactState
import ru.valvonex.reusablecomponents.keyboard.NumPad
import ru.valvonex.reusablecomponents.keyboard.NumPadState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.input.DsInputControlButtonState
import ru.valvonex.uikit.compose.ds.input.DsKitInputControlButtonSettings
import ru.valvonex.uikit.compose.ds.input.DsKitInputGroup
import ru.valvonex.uikit.compose.ds.input.DsKitInputGroupButtonParams
import ru.valvonex.uikit.compose.ds.input.DsKitInputGroupInputParams
import ru.valvonex.uikit.compose.ds.input.DsKitInputSettings
import ru.valvonex.uikit.compose.ds.input.Validity
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Width cap for the content column and the numpad, so on wide screens the layout stays centred and
 * no wider than 500dp.
 */
val MAX_WIDTH: Dp = 500.dp

/**
 * Screen whose presenter class is handed to BaseComposeScreen; every user action leaves this class
 * as a ScreenEvent.
 */
class SendSubscriptionInvitationScreen : BaseComposeScreen(SendSubscriptionInvitationScreenPresenter::class.java) {

    /**
     * Takes State holders rather than plain values, so the .value reads below subscribe this
     * function to recomposition whenever any of the three flows emits.
     */
    @Composable
    fun Screen(
        screenState: State<SendScreenState>,
        errorState: State<SendErrorState>,
        contactState: State<SendContactState>
    ) {
        val sendScreenState = screenState.value
        val sendContactState = contactState.value

        val sendErrorState = errorState.value
        val isError = sendErrorState.isError

        // A new MutableState is created only when isError changes. For example, a false-to-true
        // flip yields a fresh Invalid state. Between flips, the same object is passed to the
        // input, so whatever it holds is kept.
        val validity = remember(isError) {
            mutableStateOf(if (errorState.value.isError) Validity.Invalid else Validity.Valid)
        }

        val screenWidth = screenWidthDp()
        val screenHeight = screenHeightDp()
        val tabletMode = isTabletMode()
        // Wide screens get a larger glow. A width of 800dp gives a 600dp radius, and with
        // FOCUS_SCALE the glow box is 1200dp square. A width of 390dp gives 300dp and a 600dp box.
        val gradientRadius = if (screenWidth >= 744.dp) 600.dp else 300.dp
        val statusBarHeight = statusBarHeightDp()
        val phoneField = rememberTextFieldState()
        // Shared by the left control button: empties the field and reports the empty text as
        // OnTextChange; param is not touched here.
        val onInputClear = {
            phoneField.clearText()
            fireEvent(OnTextChange(""))
        }
        // Keyed on validity, so this is rebuilt whenever isError recreates that state. The clear
        // button is shown when the field has text or the input is Invalid; an empty field after an
        // error still shows it.
        val isClearVisible = remember(validity) {
            derivedStateOf {
                phoneField.text.isNotEmpty() || validity.value == Validity.Invalid
            }
        }
        // Counts digits only, so characters added by formatting do not count. Text "(9" has one
        // digit and gives ON_TYPING; empty text, or text without digits, gives EMPTY.
        val numPadState = remember {
            derivedStateOf {
                val length = phoneField.text.toString().filter { it.isDigit() }.length

                if (length > 0) NumPadState.ON_TYPING else NumPadState.EMPTY
            }
        }
        // The send-link button is UNABLE exactly when the numpad reports EMPTY, that is, when no
        // digits have been entered.
        val buttonState = remember {
            derivedStateOf {
                if (numPadState.value == NumPadState.EMPTY) {
                    DsInputControlButtonState.UNABLE
                } else {
                    DsInputControlButtonState.ENABLE
                }
            }
        }
        // Label text shown in the input. It is set from the contact name or from telemetry events,
        // and cleared on numpad typing. While it is non-empty, the input uses type Rigal instead
        // of Picard.
        val param = remember {
            mutableStateOf("")
        }
        // Re-runs whenever the contact state changes by equals, and once on first composition with
        // the default SendContactState. Each run replaces the label and the phone text, with the
        // cursor placed at the end.
        LaunchedEffect(sendContactState) {
            param.value = sendContactState.name
            phoneField.setTextAndPlaceCursorAtEnd(sendContactState.phone)
        }

        // Children overlap in this order: the glow, then the back button, then the content column.
        // The glow is centred and shifted up by half the screen height, so its centre sits on the
        // top edge. requiredSize lets it grow past the screen bounds.
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxSize()
        ) {
            // Blurred radial glow in the upper part of the screen
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.Center)
                    .requiredSize(gradientRadius * FOCUS_SCALE)
                    .offset(y = -(screenHeight / 2))
                    .background(
                        brush = Brush.radialGradient(
                            0f to DsColor.pattani.color,
                            1f to Color.Transparent
                        )
                    )
                    .blur(240.dp, BlurredEdgeTreatment.Unbounded)
            )

            // Pushed below the status bar so it is not hidden behind it; a tap fires CancelClick.
            DsKitSimpleControlButton(
                handler = describedInteractionHandler(
                    onClick = { fireEvent(CancelClick) }
                ),
                testTag = baseFormatTestTag("cancel"),
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(top = statusBarHeight),
                icon = SoleaItem(
                    value = SoleaTypedItem.arrowLeft_8x20
                ),
                size = DsSimpleControlButton.Size.Acor,
                style = DsSimpleControlButton.Style.Mox
            )

            // The padding is applied before widthIn, so on tablets the 500dp cap applies inside
            // the 32dp side padding. The column can therefore be up to 564dp wide, centred at the
            // top.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxHeight()
                    .padding(top = statusBarHeight)
                    .padding(horizontal = if (tabletMode) 32.dp else 0.dp)
                    .widthIn(max = MAX_WIDTH)
                    .align(Alignment.TopCenter)
            ) {
                // weight(1f) gives the image whatever height the lower column leaves free.
                // ContentScale.Fit then scales the image down without cropping.
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .weight(1f)
                        .fillMaxWidth()
                ) {
                    Image(
                        painter = rememberImageFetcherPainter(sendScreenState.imageUrl, 4f / 3f),
                        contentDescription = null,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .fillMaxSize()
                            .align(Alignment.Center),
                        contentScale = ContentScale.Fit
                    )
                }

                // Used both as the side padding of the lower column and as the numpad's horizontal
                // padding: 16dp on phones, 0 on tablets.
                val cutOutPadding = if (tabletMode) 0.dp else 16.dp

                Column(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .padding(horizontal = cutOutPadding)
                        .padding(top = if (tabletMode) 20.dp else 16.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    DsKitInfoBlock(
                        testTag = baseFormatTestTag("infoblock"),
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .fillMaxWidth(),
                        title = sendScreenState.title,
                        subtitle = sendScreenState.subtitle,
                        badgeText = sendScreenState.badgeText,
                        badgeIcon = SoleaItem(SoleaTypedItem.lightning_12, SoleaColors.mailruGold),
                        badgeStyle = DsTextBadge.Style.Non,
                        badgeSize = DsTextBadge.Size.Nuboo,
                        size = if (tabletMode) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
                        align = if (tabletMode) DsInfoBlock.Align.Dawn else DsInfoBlock.Align.Twin,
                    )
                    // The phone field is passed as read-only and not focusable, with
                    // auto-formatting on. The right button fires ContactsClick, and the left one
                    // runs onInputClear. onTelemetry stores each event's toString in param and
                    // reports it. The link button fires SendUniversalLink and is enabled by
                    // buttonState.
                    DsKitInputGroup(
                        inputParams = DsKitInputGroupInputParams(
                            type = if (param.value.isNotEmpty()) DsInput.Type.Rigal else DsInput.Type.Picard,
                            inputLineState = phoneField,
                            validity = validity,
                            settings = DsKitInputSettings(
                                placeholderText = sendScreenState.placeholder,
                                inputText = param.value,
                                isFocusable = false,
                                controlButtonRight = DsKitInputControlButtonSettings(
                                    onClick = { fireEvent(ContactsClick) }
                                ),
                                controlButtonLeft = DsKitInputControlButtonSettings(
                                    isVisible = isClearVisible,
                                    onClick = onInputClear
                                )
                            ),
                            onTelemetry = { event ->
                                param.value = event.toString()
                                fireEvent(OnTextChange(param.value))
                            },
                            isFieldReadOnly = true,
                            autoFormat = true
                        ),
                        buttonParams = DsKitInputGroupButtonParams(
                            state = buttonState,
                            icon = SoleaItem(SoleaTypedItem.link_20),
                            onClick = {
                                fireEvent(SendUniversalLink)
                            }
                        ),
                        buttonTestTag = baseFormatTestTag("input"),
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .fillMaxWidth(),
                    )

                    // Each key press clears param, which switches the input back to type Picard,
                    // and then reports the field's current text as OnTextChange.
                    NumPad(
                        onTyping = { _, _ ->
                            param.value = ""
                            fireEvent(OnTextChange(phoneField.text.toString()))
                        },
                        horizontalPadding = cutOutPadding,
                        screenState = numPadState,
                        maxWidth = MAX_WIDTH,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .padding(bottom = statusBarHeight),
                    )
                }
            }
        }
    }

    /**
     * Each flow is filtered by state class. Until its first emission, a default-constructed
     * instance is shown.
     */
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        Screen(
            screenState = provider.ofType(SendScreenState::class.java).collectAsState(SendScreenState()),
            errorState = provider.ofType(SendErrorState::class.java).collectAsState(SendErrorState()),
            contactState = provider.ofType(SendContactState::class.java).collectAsState(SendContactState())
        )
    }

    companion object {
        /**
         * Multiplies gradientRadius to give the glow box's side: a 300dp radius becomes a 600dp
         * square.
         */
        private const val FOCUS_SCALE = 2.0f
    }
}
