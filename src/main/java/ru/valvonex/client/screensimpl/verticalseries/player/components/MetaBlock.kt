/*
 * Renders the text metadata for a vertical-series player item as a top-aligned, start-aligned
 * column of up to four optional rows: primary meta text, dimmed secondary meta text, a collapsible
 * synopsis and a views-count badge. Each row reads one nullable string from the item state. A row
 * is emitted only when its string is non-null and not blank, so an absent row leaves no gap.
 * Typography and the meta-row line cap come from the screen's shared constants, while the synopsis
 * line count and opacity follow the caller's collapse flag.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerItemState
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

@Composable
internal fun MetaBlock(
    constants: VerticalSeriesPlayerScreen.CommonVerticalSeriesConstants,
    state: VerticalSeriesPlayerItemState,
    isSynopsisCollapsed: Boolean,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null or whitespace-only value skips the row entirely, including its 6dp bottom
        // padding.
        state.primaryMetaText?.let {
            if (!it.isBlank()) {
                DsKitTextView(
                    typo = constants.primaryMetaTextTypo,
                    color = DsColor.sofia.color,
                    LocalScreen.current.format("PrimaryMetaText"),
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .padding(bottom = 6.dp),
                    text = it,
                    maxLines = constants.metaTextMaxLines
                )
            }
        }
        // Drawn at 56% opacity, with 8dp of bottom spacing against 6dp on the primary and synopsis
        // rows.
        state.secondaryMetaText?.let {
            if (!it.isBlank()) {
                DsKitTextView(
                    typo = constants.secondaryMetaTextTypo,
                    color = DsColor.sofia.color,
                    LocalScreen.current.format("SecondaryMetaText"),
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .alpha(0.56f)
                        .padding(bottom = 8.dp),
                    text = it,
                    maxLines = constants.metaTextMaxLines
                )
            }
        }
        // Uses the secondary typography. When collapsed it shows one line at 56% opacity; when
        // expanded it shows up to five lines at full opacity. animateContentSize animates the
        // height change between the two states.
        state.synopsisText?.let {
            if (!it.isBlank()) {
                DsKitTextView(
                    typo = constants.secondaryMetaTextTypo,
                    color = DsColor.sofia.color,
                    LocalScreen.current.format("SynopsisText"),
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .alpha(alpha = if (isSynopsisCollapsed) 0.56f else 1.0f)
                        .animateContentSize()
                        .padding(bottom = 6.dp),
                    text = it,
                    maxLines = if (isSynopsisCollapsed) 1 else 5
                )
            }
        }
        // Rendered as a badge with a gold lightning icon and, unlike the text rows, gets no extra
        // padding.
        state.numberOfViewsString?.let {
            if (it.isNotBlank()) {
                DsKitTextBadge(
                    badgeText = it,
                    badgeSizeIn = DsTextBadge.Size.Nuboo,
                    badgeStyleIn = DsTextBadge.Style.Non,
                    "",
                    trailingIcon = SoleaItem(item = SoleaTypedItem.lightning_12, colors = SoleaColors.mailruGold)
                )
            }
        }
    }
}
