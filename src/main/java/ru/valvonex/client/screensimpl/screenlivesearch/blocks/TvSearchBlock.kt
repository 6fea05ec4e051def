/*
 * Emits the TV section of live search into a lazy list: a title item, a grid of upright poster
 * cards built from the given states, and an empty trailing item. Each card reads its state by grid
 * index and forwards clicks as item-click events through the screen locals. Channel entries get a
 * progress overlay, and a text badge appears only when the state carries badge text.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.blocks

import ru.valvonex.client.R

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.android.tools.r8.RecordTag

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.screenlivesearch.events.LiveSearchEvents
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightDetailBlock
import ru.valvonex.dskt.generated.organism.DsProgressOverlay
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightDetailBlock
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.OverlayData
import ru.valvonex.uikit.compose.ds.ProgressOverlayData
import ru.valvonex.uikit.compose.ds.TextBadgeData
import ru.valvonex.uikit.compose.gridItems

context(scope: LazyListScope)
/**
 * Runs only inside a LazyListScope context, which with(scope) turns into the receiver so that item
 * and gridItems add entries to that list.
 */
internal fun tvSearchBlock(
    columnsCount: Int,
    itemWidth: Dp,
    states: Array<LiveSearchHorizontalItemState>,
    locals: ScreenLocals,
    isWideSize: Boolean,
    spacing: Dp,
) = with(scope) {
    // The fixed key "title_tv" keeps the title's list identity stable across recompositions.
    item(key = "title_tv") {
        DsKitTextView(
            style = DsTypo.petraea,
            color = DsColor.sofiaTesa.color,
            text = locals.format("turks_title"),
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(bottom = 16.dp)
                .padding(horizontal = 0.dp),
            contentDescription = stringResource(2131955449),
            autoSize = false,
        )
    }
    // Splits the states into columnsCount columns, each card keyed by its state's id.
    gridItems(
        columnMinWidth = spacing,
        horizontalPadding = 0,
        columns = columnsCount,
        items = ImmutableArray(states),
        staticKey = { it.id },
    ) { index, _, _, _ ->
        val liveSearchHorizontalItemState = states[index]
        DsKitPosterUprightDetailBlock(
            type = DsPosterUprightDetailBlock.Type.SeriesAlt,
            status = DsPosterUprightDetailBlock.Status.Default,
            debugTag = RecordTag.m("Poster_", index, locals),
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(bottom = spacing)
                .width(itemWidth),
            posterUrl = liveSearchHorizontalItemState.posterUrl.orEmpty(),
            placeholderId = R.drawable.ic_poster_podcast_alt.takeIf { liveSearchHorizontalItemState.posterUrl.isNullOrBlank() },
            mode = DsPoster.ExtrasMode.Vushyk.Narrow,
            overlays = if (liveSearchHorizontalItemState.type == AutoCompleteObjectType.TVCHANNEL) {
                ImmutableArray(
                    arrayOf<OverlayData>(
                        ProgressOverlayData(
                            style = DsProgressOverlay.Style.Brank,
                            progress = liveSearchHorizontalItemState.progress,
                        )
                    )
                )
            } else {
                null
            },
            badge = liveSearchHorizontalItemState.posterPlateTextBadge?.let {
                TextBadgeData(
                    text = it,
                    style = if (liveSearchHorizontalItemState.isGoingNow)
                        DsTextBadge.Style.Alli else DsTextBadge.Style.Dor,
                    size = if (isWideSize) DsTextBadge.Size.Dadom else DsTextBadge.Size.Klemud,
                )
            },
            topTitle = liveSearchHorizontalItemState.title.orEmpty(),
            bottomTitle = liveSearchHorizontalItemState.posterFooter?.title.orEmpty(),
            maxLines = 1,
            onClick = {
                locals.event(LiveSearchEvents.ItemClickEvent(item = liveSearchHorizontalItemState))
            }
        )
    }
    // Adds an empty entry keyed "spacer_tv" after the grid.
    item(key = "spacer_tv") {
    }
}
