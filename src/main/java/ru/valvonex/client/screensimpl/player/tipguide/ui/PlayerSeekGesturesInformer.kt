/*
 * Shows the double-tap seek tip as an informer inside a Popup, placed by
 * SeekGesturesInformerPositionProvider from the anchor and tablet mode. Every close path goes
 * through onCloseRequested with the tip's type: the close control reports CLOSE_CLICK, the button
 * reports BUTTON, and the popup's dismiss request or a swipe reports OTHER. The content is wrapped
 * in TipGuideAnimatedContainer, driven by tipGuideState and onClose. On a tablet the informer has
 * a fixed width, 32 dp padding, the Duke size and a labelled button. On a phone it has 24 dp
 * padding, the Ross size and no button label, and it sits in a swipe-to-dismiss wrapper that
 * carries a test tag.
 */
package ru.valvonex.client.screensimpl.player.tipguide.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.player.tipguide.PlayerTipGuideType
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideAnchor
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideClosedBy
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideState
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsInformer
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ds.DsKitInformerNew
import ru.valvonex.uikit.compose.ds.DsKitInformerParametersNew
import ru.valvonex.uikit.compose.isTabletMode

/**
 * Used only in the tablet branch. The phone informer takes its width from the popup's constraints
 * instead.
 */
val TABLET_INFORMER_WIDTH = 360.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PlayerSeekGesturesInformer(
    type: PlayerTipGuideType,
    anchor: TipGuideAnchor,
    tipGuideState: TipGuideState,
    onCloseRequested: (TipGuideClosedBy, PlayerTipGuideType) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    val title = stringResource(R.string.player_tip_guide_double_tap_seek_title)
    val description = stringResource(R.string.player_tip_guide_double_tap_seek_description)
    val isTabletMode = isTabletMode()
    // The button label exists only on a tablet. On a phone the parameters receive null for the
    // button.
    val action = if (isTabletMode) {
        stringResource(R.string.dskt_informer_right_action)
    } else {
        null
    }

    val informerPadding = if (isTabletMode) 32.dp else 24.dp
    val horizontalGlyph = SoleaTypedItem.doubleTap.nameAndSize
    // A button style is set only on a tablet, where there is a button label. On a phone it stays
    // null.
    val informerStyle = if (isTabletMode) DsButton.Style.Betane else null
    // Both actions are the user's: the close control reports CLOSE_CLICK, as the other tip guides'
    // close does, and the button BUTTON. Keying remember on the callback and type keeps each lambda
    // the same across recompositions until one of those changes.
    val leftAction = remember(onCloseRequested, type) {
        { onCloseRequested(TipGuideClosedBy.CLOSE_CLICK, type) }
    }
    val rightAction = remember(onCloseRequested, type) {
        { onCloseRequested(TipGuideClosedBy.BUTTON, type) }
    }
    // The informer's declared names: its button is the right action, its close control the left.
    val dsKitInformerParameters = DsKitInformerParametersNew(
        icon = horizontalGlyph,
        title = title,
        subtitle = description,
        button = action,
        buttonStyle = informerStyle,
        closeButtonClick = leftAction,
        buttonClick = rightAction,
    )
    // Duke is the tablet size and Ross the phone size. Both branches below pass the same value.
    val size = if (isTabletMode) DsInformer.Size.Duke else DsInformer.Size.Ross
    // Placement depends on the anchor and on tablet mode.
    val positionProvider = SeekGesturesInformerPositionProvider(anchor, isTabletMode)
    // The popup's own dismiss request is not a button press, so it reports OTHER. It is remembered
    // the same way as the two actions above.
    val dismissRequest = remember(onCloseRequested, type) {
        { onCloseRequested(TipGuideClosedBy.OTHER, type) }
    }

    // With dismissOnClickOutside false, tapping outside the popup does not close the tip. The back
    // press keeps the PopupProperties default, so it can still reach dismissRequest.
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = dismissRequest,
        properties = PopupProperties(dismissOnClickOutside = false),
    ) {
        // The container receives onClose and the tip state. The close-request callbacks stay with
        // the informer's controls and the popup.
        TipGuideAnimatedContainer(tipGuideState, onClose) {
            if (isTabletMode) {
                // Padding comes before width, so the 32 dp is added outside the 360 dp content.
                // The informer therefore takes 360 + 2 × 32 = 424 dp across.
                DsKitInformerNew(
                    dsKitInformerParameters,
                    "",
                    modifier = modifier
                        .padding(informerPadding)
                        .width(TABLET_INFORMER_WIDTH),
                    bgMode = DsInformer.BgMode.Solid,
                    isLink = DsInformer.IsLink.No,
                    size = size,
                    stackPosition = DsInformer.StackPosition.None,
                    style = DsInformer.Style.Carer,
                )
            } else {
                // The close request runs in an effect keyed on the dismissed flag, so it fires
                // once when the state becomes dismissed rather than on each recomposition.
                val dismissState = rememberDismissState()
                // Swiping the informer away in either direction closes the tip
                val isSwipedAway = (
                    dismissState.isDismissed(DismissDirection.StartToEnd) ||
                    dismissState.isDismissed(DismissDirection.EndToStart)
                )
                LaunchedEffect(isSwipedAway) {
                    if (isSwipedAway) onCloseRequested(TipGuideClosedBy.OTHER, type)
                }
                SwipeToDismiss(
                    state = dismissState,
                    modifier = modifier
                        .padding(informerPadding)
                        .semantics(mergeDescendants = false) {
                            // The tag is the enum constant's name, so tests can find the phone
                            // informer by its tip type. With mergeDescendants false, the
                            // informer's children keep their own semantics.
                            testTag = type.name
                        },
                    background = {},
                    dismissContent = {
                        DsKitInformerNew(
                            dsKitInformerParameters,
                            "",
                            bgMode = DsInformer.BgMode.Solid,
                            isLink = DsInformer.IsLink.No,
                            size = size,
                            stackPosition = DsInformer.StackPosition.None,
                            style = DsInformer.Style.Carer,
                        )
                    },
                )
            }
        }
    }
}
