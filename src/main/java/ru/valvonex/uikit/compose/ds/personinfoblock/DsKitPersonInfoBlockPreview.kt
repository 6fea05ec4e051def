/*
 * Draws a design-tool preview of every person-info-block sample from DsKitPersonInfoBlockProvider.
 * Each sample group appears as a caption followed by a horizontally scrolling row of blocks, all
 * on a coloured background with 40dp side padding.
 */
package ru.valvonex.uikit.compose.ds.personinfoblock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitPersonInfoBlockProvider
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Preview
@Composable
internal fun DsKitPersonInfoBlockPreview() {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(
                shape = RectangleShape,
                color = DsColor.metz.color,
            )
            .padding(horizontal = 40.dp)
    ) {
        // Each provider container becomes one LazyColumn item, so its caption and its row scroll
        // together as a single unit.
        DsKitPersonInfoBlockProvider().values.forEach { container ->
            item {
                DsKitTextView(
                    aTestTag = "",
                    typo = DsTypo.melia,
                    textColor = DsColor.madrid.color,
                    modifier = Modifier
                        .padding(bottom = 20.dp),
                    text = container.comment,
                )

                // The row scrolls sideways independently of the column. Blocks are separated by
                // 20dp.
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                ) {
                    // Every entry of the container's array is drawn with a blank test tag and a
                    // fixed 272dp width. The narrow or wide variant still follows the preview
                    // device's screen width, not these 272dp.
                    items(container.items.array) { persons ->
                        DsKitPersonInfoBlock(
                            typeIn = persons.typeIn,
                            aTestTag = "",
                            posterImageUrl = persons.posterImageUrl,
                            avatarSettings = persons.avatarSettings,
                            headerTitle = persons.headerTitle,
                            headerSubTitle = persons.headerSubTitle,
                            modifier = Modifier
                                .width(272.dp)
                                .padding(bottom = 20.dp),
                        )
                    }
                }
            }
        }
    }
}
