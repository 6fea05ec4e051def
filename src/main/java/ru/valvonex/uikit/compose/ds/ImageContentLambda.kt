/*
 * Draws the poster image clipped to the given shape, at the given aspect ratio and filling its
 * width. It also tags the image for tests and writes each newly measured size into the shared
 * posterSize state. Code that reads that state sees the image's laid-out size.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import ru.valvonex.uikit.compose.withAspectRatio

/** Draws the poster image and reports its measured size into [posterSize]. */
private class ImageContentLambda(
    private val aspectRatio: Float,
    private val clipShape: RoundedCornerShape,
    private val posterSize: MutableState<IntSize>,
    private val painter: Painter,
    private val imageContentDesc: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Order matters here: the test tag comes first, withAspectRatio fixes the bounds, clip
        // limits drawing to clipShape, and onSizeChanged reports the size of those bounds.
        Image(
            painter = painter,
            contentDescription = imageContentDesc,
            modifier = Modifier
                .semantics(false, ImageSemanticsLambda)
                .withAspectRatio(aspectRatio)
                .clip(clipShape)
                .onSizeChanged(
                    remember(posterSize) {
                        // remember keyed on posterSize keeps one callback object across
                        // recompositions and builds a new one only when a different state holder
                        // is passed in.
                        ImagePosterSizeLambda(posterSize)
                    }
                ),
            contentScale = ContentScale.FillWidth
        )
    }
}
