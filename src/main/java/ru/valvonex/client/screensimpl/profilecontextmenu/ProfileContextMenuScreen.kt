/*
 * Shows a profile context menu with support and about-service rows and an optional settings row,
 * as a centred popup on tablets and as a modal bottom sheet otherwise. ScreenContent collects
 * ProfileContextMenuState from the provider and hands it to Screen, which wraps PopupContent in
 * the layout for the current mode. Every way of dismissing the menu, whether a background tap, the
 * close button or the sheet being hidden, fires ToolBarBackClickEvent, and each row fires its own
 * ProfileContextMenuScreenEvents value through fireEvent. PopupContent checks isTabletMode again
 * itself to pick its shape, paddings and header, so its look follows the same mode as Screen.
 */
package ru.valvonex.client.screensimpl.profilecontextmenu

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.ProfileContextMenuState
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitPlank
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.RightVariation
import ru.valvonex.uikit.compose.ds.TextVariation
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Holds no state of its own: the presenter class passed to the base constructor is paired with
 * this screen, and everything drawn comes from the collected state.
 */
class ProfileContextMenuScreen @Inject constructor() : BaseComposeScreen(ProfileContextMenuScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(provider: BaseComposeScreen.FlowProvider) {
        // Until the flow emits, collectAsState yields a default ProfileContextMenuState(), so the
        // first frame renders with default titles and flags.
        Screen(
            provider.ofType(ProfileContextMenuState::class.java)
                .collectAsState(ProfileContextMenuState())
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Screen(state: State<ProfileContextMenuState>) {

        // Tablet branch: a full-screen transparent layer whose tap dismisses the menu, with the
        // popup card centred on top of it.
        if (isTabletMode()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                contentAlignment = Alignment.Center
            ) {
                //clickable for detect close background click
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent)
                        .combinedClickable(
                            onClick = {
                                fireEvent(ToolBarBackClickEvent())
                            }
                        )
                )
                // The card has a fixed 512dp width and zIndex 2 so it draws above the dismiss
                // layer, and its own clickable stops taps on the card from closing the menu.
                PopupContent(
                    state = state.value,
                    modifier = Modifier
                        .width(512.dp)
                        .zIndex(2f)
                        .combinedClickable(
                            onClick = {
                                // consumes clicks so they don't reach the background box
                            },
                            // The declared clickable has no click sound to turn off.
                            withIndication = false,
                        )
                )
            }
        } else {
            // The sheet starts Hidden and is only shown by the delayed effect at the end of this
            // branch; with skipHalfExpanded set, showing goes straight to the fully expanded
            // state.
            val sheetState =
                rememberModalBottomSheetState(
                    ModalBottomSheetValue.Hidden,
                    animationSpec = SpringSpec(
                        stiffness = 300f,
                        visibilityThreshold = 150f,
                    ),
                    skipHalfExpanded = true,
                )
            // Scope tied to this composition, used to run the suspending show() call.
            val scope = rememberCoroutineScope()

            // Remembers the last sheet value handled, so the initial Hidden value does not count
            // as a dismissal. Trace: first run sees Hidden with previous Hidden and fires nothing;
            // after show() the value becomes Expanded and is recorded; a later swipe down to
            // Hidden differs from Expanded and fires the back event once.
            var previousHandledState by remember { mutableStateOf(ModalBottomSheetValue.Hidden) }

            // Keyed on currentValue, so the effect reruns every time the sheet settles into a new
            // value.
            LaunchedEffect(sheetState.currentValue) {
                // Both Hidden and HalfExpanded are treated as the user closing the sheet.
                if (
                    sheetState.currentValue == ModalBottomSheetValue.Hidden ||
                    sheetState.currentValue == ModalBottomSheetValue.HalfExpanded
                ) {
                    if (previousHandledState != sheetState.currentValue) {
                        fireEvent(ToolBarBackClickEvent())
                    }
                }
                // Updated on every run, including Expanded, so the next change is compared against
                // the latest settled value.
                previousHandledState = sheetState.currentValue
            }

            // Rounds only the top corners of the sheet by 20dp; the sheet background is
            // transparent, so the visible outline is the one PopupContent clips itself to.
            val shape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            )
            // The sheet draws a 32x4dp drag handle above the menu, and content is empty because
            // nothing is drawn behind the sheet.
            ModalBottomSheetLayout(
                sheetContent = {
                    Box(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .width(32.dp)
                            .height(4.dp)
                            .clip(RoundedCornerShape(size = 4.dp))
                            .background(DsColor.sofia.color.alpha(0.48f))
                            .align(Alignment.CenterHorizontally)
                    )

                    PopupContent(state.value)
                },
                sheetState = sheetState,
                sheetShape = shape,
                sheetBackgroundColor = Color.Transparent,
                content = {}
            )

            // Runs once when this branch enters composition; the 150 ms delay lets the sheet first
            // lay out in its Hidden state before show() animates it open.
            LaunchedEffect(Unit) {
                scope.launch {
                    delay(150)
                    sheetState.show()
                }
            }
        }
    }

    @Composable
    fun PopupContent(
        state: ProfileContextMenuState,
        modifier: Modifier = Modifier
    ) {
        // Computed once here and reused below for the shape, paddings and whether the header row
        // appears.
        val isTabletMode = isTabletMode()
        val widthDp = screenWidthDp()

        // Tablet cards round all four corners by 24dp; on phones only the top corners are rounded
        // by 16dp, since the bottom edge sits at the bottom of the sheet.
        val shape = if (isTabletMode) {
            RoundedCornerShape(24.dp)
        } else {
            RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            )
        }

        // On tablets the column gets no horizontal or top padding because the header row and the
        // 24dp padding on each row supply those insets; on phones it pads 16dp at the sides and
        // 20dp on top. Bottom padding is 24dp in both modes, with 4dp between children.
        Column(
            modifier = modifier
                .clip(shape)
                .background(DsColor.suakin.color)
                .padding(horizontal = if (isTabletMode) 0.dp else 16.dp)
                .padding(
                    top = if (isTabletMode) 0.dp else 20.dp,
                    bottom = 24.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            // The title and close-button header appears only on tablets; on phones the drag handle
            // and swipe-to-dismiss take its place.
            if (isTabletMode) {
                Row(
                    modifier = Modifier
                        .padding(
                            start = 28.dp,
                            top = 18.dp,
                            end = 18.dp,
                            bottom = 16.dp
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    DsKitTextView(
                        testTag = baseFormatTestTag("PopupProfileTextView"),
                        modifier = Modifier,
                        typo = DsTypo.echo,
                        textColor = DsColor.sofia.color,
                        text = state.title,
                        textAlign = TextAlign.Start
                    )

                    // Closing through this button fires the same back event as tapping the
                    // background or hiding the sheet.
                    DsKitSimpleControlButton(
                        testTag = baseFormatTestTag("ProfilePopupCloseButton"),
                        sizeIn = DsSimpleControlButton.Size.Floret,
                        styleIn = DsSimpleControlButton.Style.Gex,
                        icon = SoleaItem(SoleaTypedItem.closeCircle_28, SoleaColors.sofiaAxum),
                        onClick = {
                            fireEvent(ToolBarBackClickEvent())
                        }
                    )
                }
            }

            // The settings row is left out when isVerimatrix is true, so the menu then shows only
            // the support and about-service rows.
            if (!state.isVerimatrix) {
                DsKitPlank(
                    modifier = Modifier
                        .padding(horizontal = if (isTabletMode) 24.dp else 0.dp),
                    testTag = baseFormatTestTag("SettingsPlank"),
                    widthDp = widthDp,
                    title = state.settingsString,
                    size = DsPlank.Size.Frank,
                    style = DsPlank.Style.Sultan,
                    leftSoleaItem = SoleaItem(SoleaTypedItem.settings_16),
                    rightVariation = RightVariation.ProceedIcon,
                    textVariation = TextVariation.TitleOnly,
                    onClick = {
                        fireEvent(ProfileContextMenuScreenEvents.SettingsClickEvent)
                    }
                )
            }

            // Shown in every state; the 24dp side padding appears only on tablets because the
            // phone column already pads its sides.
            DsKitPlank(
                modifier = Modifier
                    .padding(horizontal = if (isTabletMode) 24.dp else 0.dp),
                testTag = baseFormatTestTag("SupportPlank"),
                widthDp = widthDp,
                title = state.supportString,
                size = DsPlank.Size.Frank,
                style = DsPlank.Style.Sultan,
                leftSoleaItem = SoleaItem(SoleaTypedItem.chatSupport_16),
                rightVariation = RightVariation.ProceedIcon,
                textVariation = TextVariation.TitleOnly,
                onClick = {
                    fireEvent(ProfileContextMenuScreenEvents.SupportClickEvent)
                }
            )

            // Last row, shown in every state, and laid out the same way as the support row.
            DsKitPlank(
                modifier = Modifier
                    .padding(horizontal = if (isTabletMode) 24.dp else 0.dp),
                testTag = baseFormatTestTag("AboutServicePlank"),
                widthDp = widthDp,
                title = state.aboutServiceString,
                size = DsPlank.Size.Frank,
                style = DsPlank.Style.Sultan,
                leftSoleaItem = SoleaItem(SoleaTypedItem.warning_16),
                rightVariation = RightVariation.ProceedIcon,
                textVariation = TextVariation.TitleOnly,
                onClick = {
                    fireEvent(ProfileContextMenuScreenEvents.AboutServiceClickEvent)
                }
            )
        }
    }
}
