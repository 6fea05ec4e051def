/*
 * Draws the action buttons (watch later, download, share) of a content card from a
 * NewActionsBlockState. ActionsBlock picks between two layouts by screen width: a column of
 * labelled buttons or a compact bar of icon controls. Each layout crossfades between loading stubs
 * and the real buttons on isLoading, and the stubs copy the size and arrangement of the buttons
 * they stand for. Clicks do not change anything here; they send NewWatchLaterClickEvent,
 * NewDownloadClickEvent or ShareClickEvent through LocalScreen.current.event.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.contentcard.event.click.ShareClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.STUBS_ANIMATION_EASING
import ru.valvonex.client.screensimpl.screencontentcardnew.event.NewDownloadClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.NewWatchLaterClickEvent
import ru.valvonex.dskt.withAlpha
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.newcontentcard.actions.NewActionsBlockState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Draws nothing at all while isVisible is false, so neither layout nor its stubs take up space.
 */
@Composable
internal fun ActionsBlock(
    actionsBlockState: NewActionsBlockState,
    modifier: Modifier = Modifier
) {
    if (actionsBlockState.isVisible) {
        // The choice is made from the screen width, not the width given to the block: a 900 dp
        // screen gets ActionsButtons, a 600 dp screen gets ActionsControlButtons, and exactly 880
        // dp already counts as wide.
        val contentWidth = screenWidthDp()
        val contentWidthThreshold = 880.dp
        val isDesktop = contentWidth >= contentWidthThreshold
        if (isDesktop) {
            ActionsButtons(actionsBlockState, modifier)
        } else {
            ActionsControlButtons(actionsBlockState, modifier)
        }
    }
}

/**
 * Wide layout: one full-width watch-later button above a row holding download and share.
 */
@Composable
internal fun ActionsButtons(
    actionsBlockState: NewActionsBlockState,
    modifier: Modifier = Modifier,
) {
    // The column is as wide as two grid columns, so the full-width and weighted buttons inside are
    // sized against that width, not the screen.
    val contentWidth = LocalGrid.current
        .widthFor(columns = 2)

    // The crossfade is keyed only on isLoading, so other state changes redraw the buttons in place
    // without fading.
    CrossfadeIfSupported(
        targetState = actionsBlockState.isLoading,
        modifier = modifier,
        animationSpec = tweenIfSupported(
            durationMillis = 200,
            easing = STUBS_ANIMATION_EASING
        ),
    ) { isLoading ->
        Column(
            modifier = Modifier
                .padding(top = 40.dp)
                .width(width = contentWidth),
            verticalArrangement = Arrangement
                .spacedBy(space = 12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            if (isLoading) {
                LoadingActionsButtons()
            } else {
                VisibleActionsButtons(
                    actionsBlockState = actionsBlockState,
                )
            }
        }
    }
}

/**
 * Narrow layout: a centred strip of 36 dp icon controls.
 */
@Composable
internal fun ActionsControlButtons(
    actionsBlockState: NewActionsBlockState,
    modifier: Modifier = Modifier,
) {
    // From a fully transparent to a 0.12-alpha sofia colour; a vertical gradient runs top to
    // bottom, so the strip darkens toward its rounded lower edge.
    val backgroundGradientColors = listOf(
        DsColor.sofia.withAlpha(alpha = 0f),
        DsColor.sofia.withAlpha(alpha = 0.12f),
    )

    CrossfadeIfSupported(
        targetState = actionsBlockState.isLoading,
        modifier = modifier.fillMaxWidth(),
        animationSpec = tweenIfSupported(
            durationMillis = 200,
            easing = STUBS_ANIMATION_EASING
        ),
    ) { isLoading ->
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            // Only the bottom corners are rounded, so the strip reads as hanging from the edge
            // above it.
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomStart = 12.dp,
                        bottomEnd = 12.dp,
                    ))
                    .background(brush = Brush.verticalGradient(backgroundGradientColors))
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement
                    .spacedBy(space = 12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                if (isLoading) {
                    LoadingControlButtons()
                } else {
                    VisibleControlButtons(
                        actionsBlockState = actionsBlockState,
                    )
                }
            }
        }
    }
}

/**
 * Stubs laid out the way VisibleActionsButtons lays out its buttons: one full-width 40 dp bar,
 * then two equal bars in a 12 dp spaced row.
 */
@Composable
internal fun LoadingActionsButtons() {
    val locals = LocalScreen.current

    DsKitStub(
        testTag = locals.format(text = "LoadingButton_WatchLater"),
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        style = DsStub.Style.Rodi,
        shape = DsStub.RoundingMode.Vila,
    )

    Row(
        horizontalArrangement = Arrangement
            .spacedBy(space = 12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Gives the test tags LoadingButton_Download and LoadingButton_Share; at 0.5 weight each,
        // the two stubs split the row evenly.
        listOf("Download", "Share")
            .forEach { key ->
                DsKitStub(
                    testTag = locals.format(text = "LoadingButton_$key"),
                    modifier = Modifier
                        .weight(
                            weight = 0.5f,
                        )
                        .height(40.dp),
                    style = DsStub.Style.Rodi,
                    shape = DsStub.RoundingMode.Vila,
                )
            }
    }
}

/**
 * Three stubs whose 20 dp size plus 8 dp padding on each side comes to 36 dp, the width of each
 * real control button.
 */
@Composable
internal fun LoadingControlButtons() {
    val locals = LocalScreen.current

    val stubs = 3
    // index runs 0 to 2, giving the tags LoadingControlButton_0 to LoadingControlButton_2.
    repeat(stubs) { index ->
        DsKitStub(
            testTag = locals.format(text = "LoadingControlButton_$index"),
            modifier = Modifier
                .padding(8.dp)
                .size(20.dp),
            style = DsStub.Style.Tulun,
            shape = DsStub.RoundingMode.Ardal,
        )
    }
}

@Composable
internal fun VisibleActionsButtons(
    actionsBlockState: NewActionsBlockState,
) {
    val locals = LocalScreen.current
    // A null state and a hidden state both mean no button for download and share; watch later uses
    // isInvisible instead.
    val downloadState = actionsBlockState.downloadState
    val shareState = actionsBlockState.shareState
    val watchLaterState = actionsBlockState.watchLaterState
    // The compiler carries these null checks through the local booleans, which lets
    // downloadState.isDisabled and shareState.text be read further down without null handling.
    val isDownloadVisible = (downloadState != null) && !downloadState.isHidden
    val isShareVisible = (shareState != null) && !shareState.isHidden

    if (watchLaterState != null) {
        if (!watchLaterState.isInvisible) {
            // Keyed on watchLaterState so that a new state brings a new lambda; otherwise the
            // click would keep sending the isChecked value captured from the first composition.
            val clickHandler = remember(locals, watchLaterState) {
                {
                    val event = NewWatchLaterClickEvent(
                        isFavorite = watchLaterState.isChecked
                    )
                    locals.event(event)
                }
            }

            DsKitButton(
                onClick = clickHandler,
                testTag = locals.format(text = "WatchLaterActionButton"),
                modifier = Modifier.fillMaxWidth(),
                text = AnnotatedString(watchLaterState.text),
                icon = SoleaItem(watchLaterState.icon),
                mode = DsButton.IconMode.WithIcon,
                size = DsButton.Size.Drahmin,
                style = DsButton.Style.Dafu,
                textAlign = DsButton.TextAlign.Center,
            )
        }
    }

    // Only download and share go in this row; if neither is visible it stays empty but is still
    // composed.
    Row(
        horizontalArrangement = Arrangement
            .spacedBy(space = 12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        if (isDownloadVisible) {
            // Keyed on the whole block state, and downloadState is read again when the click
            // happens, so the event carries the current state.
            val clickHandler = remember(locals, actionsBlockState) {
                {
                    // Without a download state there is nothing to download, so no event fires.
                    actionsBlockState.downloadState?.let { downloadState ->
                        locals.event(NewDownloadClickEvent(itemState = downloadState))
                    }
                    // Ending on Unit makes the lambda return Unit whether or not let ran, so its
                    // type does not depend on the return type of event.
                    Unit
                }
            }

            DsKitButton(
                onClick = clickHandler,
                testTag = locals.format(text = "DownloadActionButton"),
                modifier = Modifier.weight(
                    weight = if (isShareVisible) {
                        0.5f
                    } else {
                        1f
                    }
                ),
                icon = SoleaItem(SoleaTypedItem.download_20),
                isDisabled = downloadState.isDisabled,
                mode = DsButton.IconMode.OnlyIcon,
                size = DsButton.Size.Drahmin,
                style = DsButton.Style.Dafu,
                textAlign = DsButton.TextAlign.Center,
            )
        }
        if (isShareVisible) {
            // ShareClickEvent takes no state, so locals is the only key.
            val clickHandler = remember(locals) {
                {
                    locals.event(ShareClickEvent)
                }
            }

            DsKitButton(
                onClick = clickHandler,
                testTag = locals.format(text = "ShareActionButton"),
                modifier = Modifier.weight(
                    weight = if (isDownloadVisible) {
                        0.5f
                    } else {
                        1f
                    }
                ),
                text = if (isDownloadVisible) {
                    null
                } else {
                        AnnotatedString(shareState.text)
                },
                icon = SoleaItem(SoleaTypedItem.share_20),
                mode = if (isDownloadVisible) {
                    DsButton.IconMode.OnlyIcon
                } else {
                    DsButton.IconMode.WithIcon
                },
                size = DsButton.Size.Drahmin,
                style = DsButton.Style.Dafu,
                textAlign = DsButton.TextAlign.Center,
            )
        }
    }
}

/**
 * Compact controls, each 36 dp wide, with fixed accessibility labels passed to
 * describedInteractionHandler.
 */
@Composable
internal fun VisibleControlButtons(
    actionsBlockState: NewActionsBlockState,
) {
    val locals = LocalScreen.current
    val watchLaterState = actionsBlockState.watchLaterState
    val downloadState = actionsBlockState.downloadState
    val shareState = actionsBlockState.shareState

    if (watchLaterState != null) {
        if (!watchLaterState.isInvisible) {
            // Same keying as in the wide layout: a changed watchLaterState rebuilds the lambda, so
            // the isChecked it sends is current.
            val clickHandler = remember(locals, watchLaterState) {
                {
                    val event = NewWatchLaterClickEvent(
                        isFavorite = watchLaterState.isChecked
                    )
                    locals.event(event)
                }
            }
            // The accessibility title here is a fixed string; the test tag is formatted by the
            // screen.
            val interactionHandler = describedInteractionHandler(
                label = "Буду смотреть",
                action = clickHandler
            )

            DsKitSimpleControlButton(
                interactionHandler = interactionHandler,
                testTag = locals.format(text = "WatchLaterActionControl"),
                modifier = Modifier.width(36.dp),
                icon = SoleaItem(watchLaterState.icon),
                sizeIn = DsSimpleControlButton.Size.Shrub,
                styleIn = DsSimpleControlButton.Style.Flir,
            )
        }
    }

    // Unlike the wide layout, this has no separate visibility flag; the null and hidden checks sit
    // inline.
    if (downloadState != null && !downloadState.isHidden) {
        // Picks the status mark, its colour and the button style. Disabled is checked first, so a
        // disabled download that also has a paid shield gets the error mark and Zilna style, not
        // the paywall mark.
        val (mark, markColor, style) = if (downloadState.isDisabled) {
            Triple(
                // first
                SoleaTypedItem.error_12,
                // second
                SoleaColors.axum,
                // third
                DsSimpleControlButton.Style.Zilna,
            )
        } else if (downloadState.hasPaidShield) {
            Triple(
                // first
                SoleaTypedItem.paywall_12,
                // second
                SoleaColors.redWhite,
                // third
                DsSimpleControlButton.Style.Flir,
            )
        } else {
            // With neither flag there is no mark, and statusIcon below becomes null.
            Triple(
                // first
                null,
                // second
                null,
                // third
                DsSimpleControlButton.Style.Flir,
            )
        }

        // Here the handler captures downloadState directly, so it is keyed on it to pick up a new
        // state; the wide layout keys on the block state and reads the field at click time.
        val clickHandler = remember(locals, downloadState) {
            {
                val event = NewDownloadClickEvent(
                    itemState = downloadState
                )
                locals.event(event)
            }
        }

        val interactionHandler = describedInteractionHandler(
            label = "Загрузки",
            action = clickHandler
        )

        // A disabled download is shown through the error mark and Zilna style alone; no isDisabled
        // is passed, so the control still sends its click event.
        DsKitSimpleControlButton(
            interactionHandler = interactionHandler,
            testTag = locals.format(text = "DownloadActionControl"),
            modifier = Modifier.width(36.dp),
            icon = SoleaItem(SoleaTypedItem.download_20),
            statusIcon = mark?.let { SoleaItem(it, markColor ?: SoleaColors.bypass) },
            styleIn = style,
            sizeIn = DsSimpleControlButton.Size.Shrub,
        )
    }

    // Share is always drawn in the Flir style with no mark, whatever shareState holds besides
    // isHidden.
    if (shareState != null && !shareState.isHidden) {
        val clickHandler = remember(locals) {
            {
                locals.event(ShareClickEvent)
            }
        }

        val interactionHandler = describedInteractionHandler(
            label = "Поделиться",
            action = clickHandler
        )

        // Gets the same 36 dp width and Shrub size as the other controls, so the three line up
        // evenly in the 12 dp spaced strip.
        DsKitSimpleControlButton(
            interactionHandler = interactionHandler,
            testTag = locals.format(text = "ShareActionControl"),
            modifier = Modifier.width(36.dp),
            icon = SoleaItem(SoleaTypedItem.share_20),
            styleIn = DsSimpleControlButton.Style.Flir,
            sizeIn = DsSimpleControlButton.Size.Shrub,
        )
    }
}
