/*
 * Preview composable that renders one broad poster block with sample texts, a Paid status and a
 * Narrow ThumbEvenTwoLine type. It is drawn at a fixed 800 by 120 dp size inside a green box.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.group.DsBroadPosterBlock

@Suppress("FunctionName")
@Composable
internal fun DsKitBroadPosterBlockPreview2() {
    // The Box wraps its child, so the green shows the 20dp padding around the block. TopStart
    // alignment pins the block to the corner.
    Box(Modifier.background(Color.Green, RectangleShape), contentAlignment = Alignment.TopStart) {
        // The unnamed true, false, null and empty-string arguments are bound by position, so they
        // must keep the order of DsKitBroadPosterBlock's parameters. Reordering those parameters
        // would assign these values to different parameters. The icon is given a name but set to
        // not visible.
        DsKitBroadPosterBlock(
            type = DsBroadPosterBlock.Type.ThumbEvenTwoLine.Narrow,
            variant = DsBroadPosterBlock.Variant.BaseVariant(),
            status = DsBroadPosterBlock.Status.Paid,
            title = "Test title",
            true,
            extra = "Test extra",
            false,
            subs = "asdsad",
            false,
            dir = "zzzz",
            false,
            actors = "123qqq",
            status2 = "Покупка",
            posterUrl = "https://images.example/storage6/contents/9/8/702ba01331356e368c624b2d8e626b.jpg",
            watermark = 14,
            footer = "exsss",
            null,
            false,
            false,
            "",
            modifier = Modifier
                .padding(20.dp)
                .width(800.dp)
                .height(120.dp),
            true,
            iconName = "ui_kit_download_20",
            iconVisible = false,
        )
    }
}
