/*
 * Builds a full-size preview screen: a modifier that fills the available space and paints the metz
 * color is used as the modifier of a lazy column. The column takes its items from
 * DsKitInputPreviewItems and spaces them 20 dp apart.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor

@Composable
internal fun DsKitInputPreview() {
    Modifier
        .fillMaxSize()
        .background(color = DsColor.metz.color, shape = RectangleShape)
        .run {
            // run exposes the built modifier chain as this, so it goes straight into the column.
            LazyColumn(
                modifier = this,
                verticalArrangement = Arrangement.spacedBy(20.dp),
                content = DsKitInputPreviewItems,
            )
        }
}
