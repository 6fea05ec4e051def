/*
 * Renders a popup card from AudioContentsPopupScreenState: an info block with a lock icon and the
 * state's title and subtitle, then up to two action buttons. PopupContent picks every size,
 * spacing and corner shape from isTabletMode. It hands PopupButtons a modifier that puts the
 * buttons side by side in one row on tablets and stacks them at full width on phones. Clicks
 * change no state here: each one only sends an AudioTableOfContentsScreenEvents value through
 * LocalScreen.current, so the event handler does any closing or navigation. A close button exists
 * only in the tablet layout.
 */
package ru.valvonex.client.screensimpl.audiotableofcontents.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.audiotableofcontents.event.AudioTableOfContentsScreenEvents
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.audiocontents.AudioContentsPopupScreenState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Each button is drawn only when its label is non-null, so with both null nothing is emitted. Both
 * buttons receive the same modifier, so the caller decides whether they share a row or stack. The
 * presenter fills the first with the subscribe title and the second with the cancel title.
 */
@Composable
fun PopupButtons(
    firstButton: String?,
    secondButton: String?,
    modifier: Modifier,
) {
    // Read once, so both click lambdas capture the same screen object, which also builds the test
    // tags through format.
    val screenLocals = LocalScreen.current
    // Tablet mode only changes the button size here, Sybre on tablets and Kabal otherwise. The two
    // buttons differ just in style, test tag and event.
    val isTablet = isTabletMode()

    if (firstButton != null) {
        // The first button follows the landing's primary action (subscribe); the second is the
        // "next time" answer, which closes the popup.
        DsKitButton(
            onClick = { screenLocals.event(AudioTableOfContentsScreenEvents.LandingPrimaryClick) },
            aTestTag = screenLocals.format("PopupPrimaryButton"),
            modifier = modifier,
            text = AnnotatedString(firstButton),
            size = if (isTablet) DsButton.Size.Sybre else DsButton.Size.Kabal,
            style = DsButton.Style.Kioshi,
        )
    }

    // This button can appear alone when firstButton is null. In the tablet row its weight then
    // gives it the whole width.
    if (secondButton != null) {
        DsKitButton(
            onClick = { screenLocals.event(AudioTableOfContentsScreenEvents.NextTimeClick) },
            aTestTag = screenLocals.format("PopupSecondaryButton"),
            modifier = modifier,
            text = AnnotatedString(secondButton),
            size = if (isTablet) DsButton.Size.Sybre else DsButton.Size.Kabal,
            style = DsButton.Style.Makoto,
        )
    }
}

/**
 * The modifier parameter goes to the inner Column, not the outer Box. The clip and the close
 * button position follow the Box, while the caller's modifier shapes the coloured content.
 */
@Composable
fun PopupContent(
    state: AudioContentsPopupScreenState,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val screenLocals = LocalScreen.current
    val isTablet = isTabletMode()

    // Tablets round all four corners. Phones round only the top two, since the arguments run
    // top-start, top-end, bottom-end, bottom-start, which leaves the bottom edge square.
    val roundedShape = if(isTablet) {
        RoundedCornerShape(16.dp)
    } else {
        RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
    }

    // The Box clips to that shape and layers its children. The tablet close button is declared
    // after the Column, so it is drawn on top of it at the top-end corner.
    Box (
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.recomposeTrafficLight()
            .clip(roundedShape),
    ) {
        // background comes before padding, so the colour also fills the padded area. Padding is
        // 32dp on top and 24dp on each side. The bottom is 32dp on tablets and 12dp on phones, and
        // children sit 32dp or 24dp apart.
        Column(
            modifier = modifier
                .background(DsColor.suakin.color)
                .padding(top = 32.dp, bottom = if (isTablet) 32.dp else 12.dp)
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(if (isTablet) 32.dp else 24.dp),
        ) {
            // fillMaxWidth spans the Column's padded content width. Alignment and size switch
            // between Mad/Limbo on tablets and Twin/Ghost on phones.
            DsKitInfoBlock(
                modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
                title = state.title,
                subtitle = state.subtitle,
                testTag = screenLocals.format("AudioPopup"),
                alignIn = if (isTablet) DsInfoBlock.Align.Mad else DsInfoBlock.Align.Twin,
                sizeIn = if (isTablet) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
                iconContainerSoleaItem = SoleaItem(SoleaTypedItem.lock_32),
                iconContainerStyle = DsIconContainer.Style.Jovan,
            )

            // Both branches pass the same labels to PopupButtons. Only the container and the
            // per-button modifier differ.
            if(isTablet) {
                Row(
                    modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) is available because this modifier is built inside the Row's
                    // scope. With both labels present, the buttons split the width left after the
                    // 12dp gap, so a 400dp row gives two 194dp buttons.
                    PopupButtons(
                        firstButton = state.firstButton,
                        secondButton = state.secondButton,
                        modifier = Modifier.recomposeTrafficLight().weight(1f),
                    )
                }
            } else {
                Column(
                    modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Here each button fills the width, and the buttons stack 12dp apart, first
                    // above second.
                    PopupButtons(
                        firstButton = state.firstButton,
                        secondButton = state.secondButton,
                        modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
                    )
                }
            }
        }

        // Only tablets get this control. On phones the popup offers only the two labelled buttons'
        // events.
        if(isTablet) {
            // Its 2dp top and 6dp end padding keep it just inside the rounded top-end corner.
            DsKitSimpleControlButton(
                interactionHandler = describedInteractionHandler(null, null) {
                    // The click only sends PopupCloseClick. Nothing here hides the popup directly.
                    screenLocals.event(AudioTableOfContentsScreenEvents.PopupCloseClick)
                },
                testTag = screenLocals.format("CloseButton"),
                icon = SoleaItem(SoleaTypedItem.close_12),
                sizeIn = DsSimpleControlButton.Size.Acor,
                styleIn = DsSimpleControlButton.Style.Flir,
                modifier = Modifier.recomposeTrafficLight()
                    .padding(top = 2.dp, end = 6.dp)
                    .align(Alignment.TopEnd),
            )
        }
    }
}
