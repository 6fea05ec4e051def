/*
 * Lays out a single row whose width spans three grid columns plus the two gaps between them. The
 * row shows an optional metadata text, followed by a quality badge and a volume badge. Each of the
 * three pieces appears only when its string is non-null, so the row can end up empty apart from
 * its bottom padding. Items are start-aligned and vertically centred.
 */
package ru.valvonex.client.screensimpl.contentcard.mainblocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.contentcard.main.MetaAdditionalItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaQualitiesItemState
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
internal fun ContentCardMetaAdditional(
    metaAdditional: MetaAdditionalItemState,
    metaQualities: MetaQualitiesItemState,
    modifier: Modifier = Modifier,
) {
    // The width comes from the current LocalEven grid as three column widths plus two gaps; with
    // 100dp columns and 16dp gaps it is 300 + 32 = 332dp.
    Row(
        modifier = modifier
            .width(GridConfig.LocalEven.current.columnWidthDp * 3 + GridConfig.LocalEven.current.marginBetweenColumnsDp * 2)
            .wrapContentHeight()
            .padding(bottom = 4.dp)
            .semantics(false) { testTag = "MetaAdditional" },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text is drawn at 80% opacity, and its 8dp end padding separates it from whichever
        // badge follows.
        metaAdditional.fullMetaAdditional?.let {
            DsKitTextView(
                typo = DsTypo.kleodora,
                color = DsColor.sofia.color,
                testTag = "MetaAdditionalText",
                text = it,
                modifier = Modifier
                    .alpha(0.8f)
                    .padding(end = 8.dp)
            )
        }

        // This badge carries a 4dp end gap to separate it from the volume badge, which has no
        // padding because it is always placed last.
        metaQualities.qualityShieldText?.let {
            DsKitTextBadge(
                text = it,
                size = DsTextBadge.Size.Nokro,
                style = DsTextBadge.Style.Rolin,
                testTag = "MetaQuality",
                modifier = Modifier
                    .padding(end = 4.dp)
            )
        }

        metaQualities.volumeShieldText?.let {
            DsKitTextBadge(
                text = it,
                size = DsTextBadge.Size.Nokro,
                style = DsTextBadge.Style.Rolin,
                testTag = "MetaVolume",
                modifier = Modifier
            )
        }
    }
}
