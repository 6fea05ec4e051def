/*
 * Builds a preview that walks every container from DsKitRateDetailsProvider in one scrolling lazy
 * column. Each container adds a caption row showing its comment, then one DsKitRateDetails for
 * each of its preview items. Only the size and item list vary between entries, so the preview
 * shows each size variant side by side.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Preview
@Composable
fun DsKitRateDetailsPreview() {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(DsColor.metz.color, shape = RectangleShape),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        DsKitRateDetailsProvider().values.forEach {
            // Every provider value must be a RateDetailsPreviewContainer, otherwise this cast
            // throws a ClassCastException.
            val data = it as RateDetailsPreviewContainer
            // The comment takes a lazy entry of its own, so each group is labelled before its
            // variants.
            item {
                key(data.comment) {
                    DsKitTextView(
                        data.comment,
                        modifier = Modifier.padding(start = 16.dp, bottom = 10.dp),
                        typo = DsTypo.melia,
                        color = DsColor.madrid.color,
                        testTag = "",
                    )
                }
            }
            // Each element is cast to RateDetailsPreviewItem and keyed by the item itself.
            items(data.items.array) { arrayItem ->
                (arrayItem as RateDetailsPreviewItem).let { testItem ->
                    key(testItem) {
                        // The title, note and a no-op click are the same for every variant, and
                        // modifier and focus lookup keep their defaults.
                        DsKitRateDetails(
                            sizeIn = testItem.sizeIn,
                            title = "Что больше всего понравилось?",
                            noteText = "Твоя оценка 9",
                            items = testItem.items,
                            onClick = {},
                            testTag = "PreviewRateDetails"
                        )
                    }
                }
            }
        }
    }
}
