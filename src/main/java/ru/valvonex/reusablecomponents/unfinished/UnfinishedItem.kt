/*
 * Draws one tile for unfinished content as a fixed-width, rounded box that stacks a narrow
 * horizontal poster block and, above it, an overlay the size of the box. The poster shows the
 * state's image, a text badge and, when progress is positive, a progress bar. The overlay shows
 * the title, subtitle, new-episodes badge and the same progress. The two click callbacks stay
 * separate: onButtonClick drives the poster's click and its accessibility action, and
 * onOverlayClick drives the overlay's play action.
 */
package ru.valvonex.reusablecomponents.unfinished

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.DsGravity
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.dskt.generated.organism.DsProgressOverlay
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.UnfinishedItemState
import ru.valvonex.reusablecomponents.UnfinishedOverlay
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightBlock
import ru.valvonex.uikit.compose.ds.OverlayData
import ru.valvonex.uikit.compose.ds.ProgressOverlayData
import ru.valvonex.uikit.compose.ds.TextBadgeData

/**
 * @param posterWidth действительная ширина контента.
 */
@Composable
fun UnfinishedItem(
    state: UnfinishedItemState,
    posterWidth: Dp,
    contentDescription: String,
    modifier: Modifier,
    onButtonClick: (() -> Unit)? = null,
    onOverlayClick: (() -> Unit)? = null,
) {
    // The corner radius is 16 dp in tablet mode and 12 dp otherwise. Because the clip is on the
    // box, the overlay is cut to the same shape.
    Box(
        modifier = modifier
            .width(posterWidth)
            .clip(RoundedCornerShape(if (isTabletMode()) 16.dp else 12.dp)),
        contentAlignment = Alignment.BottomStart,
    ) {
        DsKitPosterUprightBlock(
            type = DsPosterUprightBlock.Type.HorizontalPosterAlt.Narrow,
            status = DsPosterUprightBlock.Status.Default,
            aTestTag = contentDescription,
            modifier = Modifier.recomposeTrafficLight(),
            poster = rememberImageFetcherPainter(imageUrl = state.imageUrl.orEmpty()),
            badge = state.textBadge?.text?.let {
                // Text from state.textBadge is used first. Only when that badge or its text is
                // null does the badge fall back to state.footer, with a play icon and the other
                // style.
                TextBadgeData(
                    text = it,
                    size = DsTextBadge.Size.Dadom,
                    style = DsTextBadge.Style.Dor,
                )
            } ?: TextBadgeData(
                text = state.footer,
                icon = SoleaTypedItem.player_play_12.nameAndSize,
                style = DsTextBadge.Style.Abel,
                size = DsTextBadge.Size.Dadom,
            ),
            extrasMode = object : DsPoster.ExtrasMode.BaseExtrasMode() {
                // The badge is placed at START gravity on both axes and offset by 8 dp on each.
                override val textBadgeGravityX = DsGravity.START.value
                override val textBadgeGravityY = DsGravity.START.value
                override val textBadgeOffsetX = 8.dp
                override val textBadgeOffsetY = 8.dp
            },
            overlays = if (state.progress > 0) {
                // A progress bar is added only when progress is above zero. Zero or negative
                // progress passes null overlays.
                ImmutableArray<OverlayData>(
                    ProgressOverlayData(
                        DsProgressOverlay.Style.Brank,
                        state.progress
                    )
                )
            } else null,
            accessibilityHandler = describedInteractionHandler(
                role = Role.Button,
                action = onButtonClick,
            ),
            onClick = { onButtonClick?.invoke() },
        )

        // It is declared after the poster, so it draws on top. matchParentSize makes it cover the
        // box without changing the box's measured size.
        UnfinishedOverlay(
            progress = state.progress,
            title = state.title,
            subtitle = state.subtitle,
            newEpisodesTextBadge = state.newEpisodesTextBadge,
            onPlayClick = onOverlayClick,
            modifier = Modifier.recomposeTrafficLight().matchParentSize(),
        )
    }
}
