/*
 * Lays out every pairing of two bulb sizes and three bulb styles as a grid, with one row per size
 * and one column per style. All bulbs share the same shadow flag.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsBulb

@Composable
internal fun DsKitBulbPreview(isShadowEnabled: Boolean) {
    // Two sizes times three styles gives six bulbs. Mukos fills the first row and Niblin the
    // second, each running left to right as Dwafa, Lusik, Naba.
    val sizes = listOf(DsBulb.Size.Mukos, DsBulb.Size.Niblin)
    val styles = listOf(DsBulb.Style.Dwafa, DsBulb.Style.Lusik, DsBulb.Style.Naba)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        sizes.forEach { size ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Each bulb gets 8.dp padding on every side, which leaves 16.dp between
                // neighbouring bulbs.
                styles.forEach { style ->
                    DsKitBulb(
                        testTag = "",
                        modifier = Modifier.padding(8.dp),
                        isShadowEnabled = isShadowEnabled,
                        size = size,
                        style = style,
                    )
                }
            }
        }
    }
}
