/*
 * Shows a rounded poster image whose height follows the given aspect ratio, with a stub in its
 * place until image loading leaves its initial state. The painter from rememberImageFetcherPainter
 * is built from the url and ratio. Its load state decides whether the Image is composed and
 * whether the stub is visible.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import ru.valvonex.uikit.compose.LoadState
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.rememberImageFetcherPainter

/** Постер с изображением и заглушкой
 *
 * @param imageUrl урл изображения постера
 * @param aspectRatio соотношение сторон изображения
 * @param title описание изображения
 *
 * **Ширина** задаётся во внешнем [modifier]
 *
 * **Высота** рассчитывается на основе [aspectRatio]
 */
@Composable
fun ModernPoster(
    imageUrl: String,
    aspectRatio: Float,
    title: String?,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth and aspectRatio set the size from the available width, and clip applies the 8
    // dp corners to both the image and the stub inside.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio)
            .clip(RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        val painter = rememberImageFetcherPainter(
            url = imageUrl,
            imageRatio = aspectRatio,
        )
        // Any state other than LoadState.Initial counts as loaded here, so the Image is composed
        // from the first non-initial state onward.
        val isImageLoaded = painter.loadState != LoadState.Initial
        if (isImageLoaded) {
            Image(
                painter = painter,
                contentDescription = title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth,
            )
        }
        // Placed after the Image, so within the Box it draws on top of it.
        DsKitStub(
            testTag = "",
            aspectRatio = aspectRatio,
            // Заглушка видна, пока состояние загрузки исходное.
            isVisible = !isImageLoaded,
        )
    }
}
