/*
 * Returns a lambda that a lazy list calls with an item index; the index must lie within
 * containers, since the lookup is a plain list get that throws when out of range. Blocks get empty
 * test tags and take their type, style, text, rating, chart items and button settings directly
 * from each preview item.
 */
package ru.valvonex.uikit.compose.ds.ratingblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitTextView

// Item content of the rating block preview list: a caption followed by the container's blocks
internal fun ratingPlatePreviewItemContent(
    containers: List<RatingBlockPreviewContainer>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val container: RatingBlockPreviewContainer = containers[index]
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val comment: String = container.comment
        // The caption sits 10dp above the block list.
        DsKitTextView(
            typo = DsTypo.melia,
            textColor = DsColor.sofia.color,
            tag = "",
            modifier = Modifier.padding(bottom = 10.dp),
            text = comment
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            for (item in container.items.array) {
                // Each block fills the width, and since DsKitRatingBlock chooses its tokens by
                // screen width, previews on a screen 600dp or wider show the wide tokens.
                DsKitRatingBlock(
                    type = item.typeIn,
                    style = item.styleIn,
                    setting = item.textBlockSetting,
                    tag = "",
                    modifier = Modifier.fillMaxWidth(),
                    rating = item.ratingValue,
                    array = item.ratingChartItems,
                    settings = item.buttonSettings
                )
            }
        }
    }
}
