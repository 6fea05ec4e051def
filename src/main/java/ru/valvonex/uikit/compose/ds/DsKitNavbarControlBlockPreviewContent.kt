/*
 * Fills the screen with a lazy column on the metz background, 30 dp between entries, for the
 * navbar control block preview.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor

@Composable
fun DsKitNavbarControlBlockPreview() {
    val contentModifier = Modifier.fillMaxSize().background(DsColor.metz.color)

    LazyColumn(
        modifier = contentModifier,
        verticalArrangement = Arrangement.spacedBy(30.dp)
    ) {
        // Builds a fresh item builder and applies it to this list scope, adding its items straight
        // into this column.
        DsKitNavbarControlBlockPreviewItems()(this)
    }
}
