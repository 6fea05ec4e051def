package ru.valvonex.client.screensimpl.audioplayer

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Постер-обложка аудиоплеера.
 *
 * Если [isPlaceholder] включён, показывается [AudioPlayerScreen.PosterStub].
 * Иначе загружается изображение по [url] через [rememberImageFetcherPainter],
 * накладывается cornerRadius и тонкая рамка.
 *
 * @param screen        Родительский экран, отрисовывающий заглушку постера.
 * @param modifier      Размер и anchor для позиционирования постера.
 * @param url           Ссылка на изображение обложки.
 * @param constants     Константы (cornerRadius).
 */
@Suppress("FunctionNaming")
internal class AudioPlayerScreenPosterContent(
    private val screen: AudioPlayerScreen,
    private val modifier: Modifier,
    private val url: String,
    private val constants: AudioPlayerConstants,
) {
    @Composable
    operator fun invoke(isPlaceholder: Boolean) {
        if (isPlaceholder) {
            // In placeholder mode no painter is created, so nothing is requested for url.
            screen.PosterStub(modifier)
        } else {
            // The same state is handed to the painter and written by onSizeChanged below, so it
            // holds IntSize.Zero until the first layout pass reports the real size.
            val size = remember { mutableStateOf(IntSize.Zero) }
            val painter = rememberImageFetcherPainter(
                holderOrUrl = url, placeholderRatio = 1.0f, size = size,
            )
            Image(
                painter = painter,
                contentDescription = null,
                modifier = modifier
                    .clip(RoundedCornerShape(constants.posterCornerRadius))
                    .border(
                        border = BorderStroke(1.dp, DsColor.sofia.color.copy(alpha = .08f)),
                        shape = RoundedCornerShape(constants.posterCornerRadius),
                    )
                    .onSizeChanged(remember { { size.value = it } }),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
