/*
 * Composable preview that draws one upright detail-block poster, of type Trailer with Paid status,
 * inside two nested coloured frames. Only a few arguments are given, so every other parameter of
 * DsKitPosterUprightDetailBlock takes its default value.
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
import ru.valvonex.uikit.compose.ImmutableArray

internal class DsKitPosterUprightDetailBlockPreview {
    @Suppress("TestFunctionName")
    @Composable
    operator fun invoke() {
        val shape = RectangleShape
        // Modifiers apply from outer to inner: green fill, a 20 dp inset, red fill, then another
        // 20 dp inset. The poster therefore starts 40 dp from the box edge, framed by a 20 dp
        // green band and a 20 dp red band.
        Box(
            modifier = Modifier
                .background(Color.Green, shape)
                .padding(20.dp)
                .background(Color.Red, shape)
                .padding(20.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Passes an empty but non-null meta array and no extras text. This contrasts with the
            // footer preview, which sets extras and leaves meta at its default.
            DsKitPosterUprightDetailBlock(
                typeIn = DsPosterUprightDetailBlock.Type.Trailer,
                statusIn = DsPosterUprightDetailBlock.Status.Paid,
                testTag = "testTag",
                imageUrl = "https://thumbs.example/storage8/contents/f/0/7eba57ea6da89e501febca7c68139f.png",
                posterExtrasMode = DsPoster.ExtrasMode.Berth,
                titleIn = "title",
                extrasMetaIn = ImmutableArray(emptyArray<ExtraMetaData>()),
            )
        }
    }
}
