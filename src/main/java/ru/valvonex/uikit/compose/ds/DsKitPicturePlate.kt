/*
 * Draws a picture plate: a box clipped to rounded corners and held to the style's aspect ratio,
 * with a fetched image filling it and a column of optional title and description text laid over
 * it. The style, narrow or wide, is picked from the screen width and supplies all sizes, paddings,
 * fonts and colours. Test tags for the texts are built from the caller's tag.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsPicturePlate
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.compose.withAspectRatio

@Composable
fun DsKitPicturePlate(
    imageUrl: String,
    tag: String,
    modifier: Modifier,
    title: String,
    description: String
) {
    val screenWidth = screenWidthDp()
    // Screens of 600dp and wider use the wide style
    val style: DsPicturePlate.Narrow = if (screenWidth >= 600.dp) DsPicturePlate.wide else DsPicturePlate.narrow
    // One ratio drives the box, the painter request and the image, so the image fills the clipped
    // box.
    val aspectRatio = style.imageAspectRatio
    Box(
        modifier.testTag(tag).clip(RoundedCornerShape(style.rounding)).withAspectRatio(aspectRatio),
        contentAlignment = Alignment.TopStart
    ) {
        // Measured image size, zero until the first layout; onSizeChanged below writes it.
        val backgroundSize = remember { mutableStateOf(IntSize.Zero) }
        Image(
            painter = rememberImageFetcherPainter(imageUrl, aspectRatio),
            contentDescription = null,
            modifier = Modifier.recomposeTrafficLight().withAspectRatio(aspectRatio).onSizeChanged { backgroundSize.value = it }
        )
        // The column is laid over the image; contentGravityY sets its vertical place, while it
        // always stays at the start edge.
        Column(
            Modifier
                .recomposeTrafficLight()
                .padding(
                    start = style.padLeft,
                    top = style.padTop,
                    end = style.padRight,
                    bottom = style.padBottom
                )
                .align(gravityToAlignment("start", style.contentGravityY)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty title omits the text view entirely, so for tag "plate" no node tagged
            // "plate_title" exists.
            if (title.isNotEmpty()) {
                DsKitTextView(
                    style = style.titleTypo,
                    color = style.titleTextColor,
                    text = title,
                    testTag = "${tag}_title"
                )
            }
            if (description.isNotEmpty()) {
                // The top offset applies even without a title, so the description always sits that
                // far below the column's top padding.
                DsKitTextView(
                    style = style.descriptionTypo,
                    color = style.descriptionTextColor,
                    text = description,
                    modifier = Modifier.recomposeTrafficLight().padding(top = style.descriptionOffsetTop),
                    testTag = "${tag}_description"
                )
            }
        }
    }
}
