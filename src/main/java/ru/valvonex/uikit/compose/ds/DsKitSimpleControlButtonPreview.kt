/*
 * Previews every sample group from DsKitSimpleControlButtonProvider as a vertical list. Each group
 * shows its comment text above a horizontal row of buttons built from that group's items. Each
 * button gets a dashed blue outline drawn behind it so its bounds are visible, and a click that
 * does nothing. Only size, style, loader flags, caption and icons come from the samples, and every
 * other button argument keeps its default.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Composable
internal fun DsKitSimpleControlButtonPreview() {
    // The dark background fills the whole preview so the light caption color and the outlines stay
    // readable.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(DsColor.metz.color),
    ) {
        // Each container becomes a single lazy item that holds both its title and its own LazyRow.
        DsKitSimpleControlButtonProvider().values.forEach { container ->
            item {
                DsKitTextView(
                    DsTypo.melia,
                    DsColor.sofia.color,
                    "",
                    modifier = Modifier.padding(bottom = 10.dp),
                    text = container.comment,
                )
                LazyRow(modifier = Modifier, horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                    // Each sample item maps field by field onto the button's parameters.
                    items(container.items.array) { item ->
                        DsKitSimpleControlButton(
                            testTag = "DsKitSimpleControlButtonPreview",
                            modifier = Modifier
                                .padding(end = 5.dp, bottom = 10.dp)
                                .drawBehind {
                                    // With no size given, the rectangle covers the whole drawing
                                    // area: a 2px stroke dashed 10px on and 10px off. Because
                                    // drawBehind comes after the padding, the outline traces the
                                    // button inside its end and bottom padding.
                                    drawRoundRect(
                                        color = Color.Blue,
                                        style = Stroke(
                                            width = 2f,
                                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                                        ),
                                    )
                                },
                            sizeIn = item.size,
                            styleIn = item.style,
                            hasLoader = item.hasLoader,
                            caption = item.caption,
                            hasStatusLoader = item.hasStatusLoader,
                            icon = item.icon,
                            statusIcon = item.statusIcon,
                            onClick = { },
                        )
                    }
                }
            }
        }

    }
}
