/*
 * Lays out the trailer's technical shields in one full-width row: a quality badge, and a subtitle
 * badge with a subtitles icon. Each badge is drawn only when its text is present. Both badges
 * share one size and style and sit 4 dp apart, and each carries a test tag formatted by the
 * screen.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.contentcard.TrailerContentInfoState
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.utils.SoleaItem

internal class TechShieldsRow(
    private val state: TrailerContentInfoState,
    private val screen: ScreenLocals,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            val quality = state.trailerTechShieldsItemState?.qualityShieldText
            // Null or whitespace-only text skips this badge, so a blank quality leaves the
            // subtitle badge first in the row.
            if (!quality.isNullOrBlank()) {
                DsKitTextBadge(
                    text = quality,
                    size = DsTextBadge.Size.Dokuta,
                    style = DsTextBadge.Style.Culler,
                    testTag = screen.format("QualityShield"),
                )
            }
            val subtitle = state.trailerTechShieldsItemState?.subtitleShieldText
            // If both texts are null or blank, or the shields item itself is null, the row is
            // empty but still takes the full width.
            if (!subtitle.isNullOrBlank()) {
                DsKitTextBadge(
                    text = subtitle,
                    size = DsTextBadge.Size.Dokuta,
                    style = DsTextBadge.Style.Culler,
                    testTag = screen.format("SubtitleShield"),
                    icon = SoleaItem(SoleaTypedItem.player_subtitles_16),
                )
            }
        }
    }
}
