/*
 * Shows an image fetched from a URL inside a Box, choosing between drawing it at once and
 * animating it in over a placeholder. When the painter's url is already in the fetcher's memory
 * cache pool, the image content is drawn directly. Otherwise the image is animated in when the
 * painter reports it is loaded, the placeholder stays only while the load state is Initial, and
 * optional failure content is added.
 */
package ru.valvonex.uikit.compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.compose.ds.DsKitStub

/**
 * The default placeholder passes the inverse of ratio to the stub, with ratio of zero or below
 * falling back to 1; for example, a ratio of 2f gives the stub 0.5f.
 */
@Composable
fun LoadableImage(
    url: String,
    ratio: Float,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    imageAlignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    imageEnterTransition: EnterTransition = fadeIn(),
    stubExitTransition: ExitTransition = fadeOut(),
    painter: LoadableBmpPainter = rememberImageFetcherPainter(url, ratio),
    image: @Composable () -> Unit = {
        Image(
          painter = painter,
          contentDescription = contentDescription,
          modifier = imageModifier,
          alignment = imageAlignment,
          contentScale = contentScale,
        )
    },
    placeHolder: @Composable () -> Unit = {
        val stubModifier = Modifier.fillMaxWidth(1.0f)
          .background(DsColor.berbera.color, RoundedCornerShape(8.dp))
          .padding(2.dp).clip(RoundedCornerShape(4.dp))
        DsKitStub(
          "",
          modifier = stubModifier,
          ratio = if (ratio <= 0f) 1f else 1f / ratio,
        )
    },
    onFailed: (@Composable () -> Unit)? = null,
) {
    Box(modifier = modifier) {
        // The lookup key is painter.url, not the url parameter, so a caller-supplied painter
        // decides which cache entry counts.
        val imageCache = ImageFetcher.getInstance().mImageCache.mCachePool
        // an image already in the memory cache is shown at once, without animation
        val immediateLoad = imageCache.contains(painter.url)
        if (immediateLoad) {
            image.invoke()
        } else {
            AnimatedVisibilityIfSupported(
              visible = painter.isLoaded,
              enter = imageEnterTransition,
              exit = stubExitTransition,
              content = { image() }
            )
            // The placeholder hides as soon as loadState leaves Initial, whatever isLoaded says,
            // because image and placeholder follow different painter properties.
            AnimatedVisibilityIfSupported(
              visible = painter.loadState == LoadState.Initial,
              enter = imageEnterTransition,
              exit = stubExitTransition,
              content = { placeHolder() }
            )
            // Failure content is drawn in the same Box, on top of whatever the two animated layers
            // still show.
            if (painter.loadState == LoadState.Failed && onFailed != null) {
                onFailed.invoke()
            }
        }
    }
}
