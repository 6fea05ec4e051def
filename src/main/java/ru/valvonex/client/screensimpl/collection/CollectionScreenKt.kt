/*
 * Draws an optional full-width branding image for the collection screen and reports each time it
 * is shown. When hasBranding is false, nothing is composed and no show event fires. The painter
 * gets a factor based on screen width: 480dp gives 1.0f and 960dp gives 0.4f.
 */
package ru.valvonex.client.screensimpl.collection

import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.compose.rememberImageFetcherPainter

@Composable
private fun Branding(
    hasBranding: Boolean,
    imageurl: String,
    screenWidthDp: Dp,
    onShowEvent: () -> Unit,
) {
    if(hasBranding) {
        // LaunchedEffect runs once when the branding enters composition, so
        // onShowEvent fires once per display.
        LaunchedEffect(Unit) { onShowEvent() }
        Box(modifier = Modifier
            .fillMaxWidth()) {
            // focusable plus focusTarget let the image take focus, so it can be moved onto with a
            // remote or keyboard.
            Image(
                rememberImageFetcherPainter(
                    imageurl,
                    if (screenWidthDp < 600.dp) 1.0f else 0.4f
                ),
                contentDescription = "branding",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .focusable()
                    .focusTarget()
                    .fillMaxWidth()
            )
        }
    }
}
