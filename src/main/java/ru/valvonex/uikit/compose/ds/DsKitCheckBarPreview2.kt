/*
 * Preview that lists every check bar group from DsKitCheckBarProvider in a lazy column. Each group
 * gets a caption row followed by one check bar per item. Each bar keeps its own checked state,
 * which starts from the item's isChecked and is flipped by its onClick.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Composable
private fun DsKitCheckBarPreview() {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(
                DsColor.metz.color,
                RectangleShape
            ), verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // Each container adds two entries: one caption item and then its bars.
        for (container in DsKitCheckBarProvider().values) {
            item {
                // The caption is keyed by its comment text.
                key(container.comment) {
                    DsKitTextView(
                        style = DsTypo.melia,
                        color = DsColor.madrid.color,
                        text = container.comment,
                        modifier = Modifier.padding(start = 16.dp, bottom = 10.dp),
                        comment = container.comment
                    )
                }
            }
            items(container.items.array) {
                // Each element is cast to CheckBarPreviewItem, so any other type throws
                // ClassCastException here.
                val item = it as CheckBarPreviewItem

                key(item) {
                    // The state is keyed by the item, so item.isChecked is read only when it is
                    // first created, and later clicks keep their value across recompositions.
                    val state = remember { mutableStateOf(item.isChecked) }

                    DsKitCheckBar(
                        caption = item.caption,
                        valueProgress = item.valueProgress,
                        testTag = "PreviewCheckBar",
                        onClick = {
                            state.value = !state.value
                        },
                        sizeIn = item.sizeIn,
                        isChecked = state,
                    )
                }
            }
        }
    }
}
