/*
 * Renders one paid narrow horizontal poster block with a fixed image, title and berth extras mode
 * inside two coloured frames. Its context-menu handler shows a short Toast, so the block can be
 * viewed and tapped in isolation.
 */
package ru.valvonex.uikit.compose.ds

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.tools.accessibility.describedInteractionHandler

internal class DsKitPosterUprightBlockPreviewContent {

    @Composable
    fun Content() {
        // Modifier order matters here: each background fills the bounds left by the padding before
        // it. Content of width W therefore ends up W plus 80dp wide, with a 20dp green band
        // outside a 20dp red band.
        Box(
            modifier = Modifier
                .background(Color.Green, RectangleShape)
                .padding(20.dp)
                .background(Color.Red, RectangleShape)
                .padding(20.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Read in the composable scope because a CompositionLocal cannot be read inside the
            // click lambda, which only captures ctx.
            val ctx = LocalContext.current
            DsKitPosterUprightBlock(
                type = DsPosterUprightBlock.Type.HorizontalPosterAlt.Narrow,
                status = DsPosterUprightBlock.Status.Paid,
                aTestTag = "",
                imageUrl = "https://images.example/storage8/contents/f/0/7eba57ea6da89e501febca7c68139f.png",
                extrasMode = DsPoster.ExtrasMode.Berth,
                title = "title",
                posterType = PosterType.POSTER,
                onClickContextMenu = describedInteractionHandler("toast") {
                    // Uses the application context taken from the captured ctx.
                    Toast.makeText(ctx.applicationContext, "toast", Toast.LENGTH_SHORT).show()
                },
            )
        }
    }
}
