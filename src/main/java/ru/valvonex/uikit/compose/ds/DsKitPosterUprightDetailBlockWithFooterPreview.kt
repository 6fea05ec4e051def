/*
 * Composable preview of the same Trailer poster, here with Collection status and an extras string
 * instead of meta items. It is framed in green and black, and the omitted arguments fall back to
 * their defaults.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightDetailBlock

internal class DsKitPosterUprightDetailBlockWithFooterPreview {
    @Suppress("TestFunctionName")
    @Composable
    operator fun invoke() {
        val shape = RectangleShape
        // Same layering as the plain preview: a 20 dp green band, then a 20 dp inner band that is
        // black here, leaving the content 40 dp in from the outer edge.
        Box(
            modifier = Modifier
                .background(Color.Green, shape)
                .padding(20.dp)
                .background(Color.Black, shape)
                .padding(20.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Setting extrasIn while leaving extrasMetaIn at its default is, along with the
            // Collection status, what separates this preview from the plain one.
            DsKitPosterUprightDetailBlock(
                typeIn = DsPosterUprightDetailBlock.Type.Trailer,
                statusIn = DsPosterUprightDetailBlock.Status.Collection,
                testTag = "testTag",
                imageUrl = "https://thumbs.example/storage8/contents/f/0/7eba57ea6da89e501febca7c68139f.png",
                posterExtrasMode = DsPoster.ExtrasMode.Berth,
                titleIn = "title",
                extrasIn = "extras",
            )
        }
    }
}
