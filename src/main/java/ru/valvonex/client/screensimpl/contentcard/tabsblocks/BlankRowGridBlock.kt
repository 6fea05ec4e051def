/*
 * Adds placeholder rows to a lazy list, each a stub title bar above a horizontally scrolling row
 * of blank posters supplied by the caller. Every size, count, spacing and modifier comes from one
 * BlankRowGridBlockData, so a caller fills that object, gives a key function for the posters and
 * calls this inside a lazy column builder.
 */
package ru.valvonex.client.screensimpl.contentcard.tabsblocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.uikit.compose.ds.DsKitStub

/**
 * With blankRowsCount 3 and blankRowItemsCount 5, the list gets 3 items, each holding 5 posters.
 */
fun LazyListScope.blankRowGridBlock(
    settings: BlankRowGridBlockData,
    rowItemKey: (Int) -> Any,
    blankPoster: @Composable () -> Unit,
) {
    // Outer items get no key, so they are identified by position, and a count of zero adds
    // nothing.
    items(
        count = settings.blankRowsCount,
        itemContent = {
            Column(
                modifier = settings.gridRowModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The fixed blankTitleRowHeight keeps every placeholder row the same height
                // whatever size the stub has.
                Row(
                    modifier = Modifier
                        .height(settings.blankTitleRowHeight),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The stub is inset by paddingStartEnd so its left edge lines up with the
                    // first poster, which the LazyRow insets by the same horizontal content
                    // padding.
                    DsKitStub(
                        testTag = "",
                        modifier = Modifier.padding(
                            start = settings.paddingStartEnd,
                            end = settings.paddingStartEnd,
                        )
                            .size(
                                width = settings.blankTitleSize.width,
                                height = settings.blankTitleSize.height,
                            )
                            .align(Alignment.CenterVertically),
                        style = DsStub.Style.Rodi,
                        roundingMode = DsStub.RoundingMode.Ardal,
                    )
                }
                // rowItemKey gets indices 0 to blankRowItemsCount minus 1 and must return distinct
                // values for them, since keys must be unique within one LazyRow; each row's
                // LazyRow has its own key space, so the same keys repeat safely in every row.
                LazyRow(
                    modifier = settings.rowModifier,
                    contentPadding = PaddingValues(
                        horizontal = settings.paddingStartEnd,
                    ),
                    horizontalArrangement = Arrangement.spacedBy(settings.spacing),
                    content = {
                        items(
                            count = settings.blankRowItemsCount,
                            key = rowItemKey,
                            itemContent = {
                                blankPoster()
                            }
                        )
                    }
                )
            }
        }
    )
}
