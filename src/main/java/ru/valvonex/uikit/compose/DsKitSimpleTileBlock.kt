/*
 * Renders a horizontally scrolling row of selectable tiles that share one integer selection state.
 * Tile size, composition and style come from a wide or narrow grade chosen by screen width, while
 * `sizeIn` only sets the gap between tiles. Each tile is marked selected by comparing its row
 * position with the shared state. A click writes that position back into the state, then calls the
 * caller's handler. Focus requesters are fetched per position from the supplied lambda.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsSimpleTileBlock
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ds.DsKitSimpleTile
import ru.valvonex.uikit.compose.ds.SimpleTileItem
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The default `selectedItem` starts at 0, so the first tile is selected until a click or the
 * caller changes it. Passing in a hoisted state lets the caller read or set the selection.
 */
@Composable
public fun DsKitSimpleTileBlock(
    items: ImmutableArray<SimpleTileItem>,
    testTag: String,
    modifier: Modifier = Modifier,
    selectedItem: MutableIntState = remember { mutableIntStateOf(0) },
    sizeIn: DsSimpleTileBlock.Size.BaseSize = DsSimpleTileBlock.Size.all.values.first(),
    focusRequesterLambdaInt: (Int) -> DpadFocusRequester = rememberFocusRequesterLambdaInt(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onClick: (Int) -> Unit = {},
) {
    // Screens at least 600dp wide use the wide grade
    val common = if (screenWidthDp() >= 600.dp) {
        // For example, a 720dp-wide screen takes this branch, while a 599dp screen falls to
        // `narrow`.
        DsSimpleTileBlock.wide
    } else {
        DsSimpleTileBlock.narrow
    }
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyRow(
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(sizeIn.simpleTileGapX)
        ) {
            // Keys come from `item.index`, so each item needs a distinct `index`, because LazyRow
            // rejects duplicate keys.
            itemsIndexed(
                items = items.array,
                key = { _, item -> item.index }
            ) { index, item ->
                item.isSelected.value = index == selectedItem.intValue
                // Selection above is matched by row position, not by `item.index`. With
                // `selectedItem` at 1, only the second tile is marked selected, and the flag is
                // rewritten on every composition.
                val dpadFocusRequester = focusRequesterLambdaInt(index)
                // The click updates the shared state before calling `onClick`, so the new
                // selection is visible to the handler and to the next recomposition.
                DsKitSimpleTile(
                    onClick = {
                        selectedItem.intValue = index
                        onClick.invoke(index)
                    },
                    testTag = testTag + "_item_$index",
                    modifier = Modifier.wrapContentSize(unbounded = true),
                    caption = item.captionText,
                    iconName = item.iconName,
                    isEnabled = item.isEnabled,
                    isSelected = item.isSelected.value,
                    animateFocus = item.animateFocus,
                    sizeIn = common.simpleTileSizeData,
                    compositionIn = common.simpleTileCompositionData,
                    styleIn = common.simpleTileStyleData,
                    focusRequester = { dpadFocusRequester }
                )
            }
        }
    }

}

@Preview
@Composable
private fun DsKitSimpleTileBlockPreview() {
    // No `selectedItem` is passed, so the first sample tile renders selected.
    DsKitSimpleTileBlock(
        items = ImmutableArray(
            arrayOf(
                SimpleTileItem(
                    0,
                    captionText = "Все",
                ),
                SimpleTileItem(
                    1,
                    captionText = "Фильмы",
                    iconName = SoleaItem(SoleaTypedItem.fireActive_16, SoleaColors.madrid)
                ),
                SimpleTileItem(
                    2,
                    captionText = "Сериалы",
                    iconName = SoleaItem(SoleaTypedItem.fireActive_16, SoleaColors.madrid)
                )
            )
        ),
        testTag = "SimpleTileBlockPreview"
    )
}
