package ru.valvonex.client.screensimpl.flow

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.rememberImageFetcherPainter

/**
 * Содержимое компонента превью изображения с учетом соотношения сторон.
 * Может показывать различные варианты изображения в зависимости от типа элемента
 * и ширины экрана.
 */
internal class PreviewImageContent(
    private val isHighlight: Boolean,
    private val isWide: Boolean,
    private val isPortrait: Boolean,
    private val modifier: Modifier,
    private val previewUrlStartsWithFlow: Boolean,
    private val usePreviewAspectRatio: Boolean,
    private val aspectRatio: Float,
    private val previewUrl: String?,
) {
    /**
     * Отображает изображение превью с учетом соотношения сторон.
     */
    @Composable
    internal operator fun AnimatedVisibilityScope.invoke() {
        // Решаем, использовать ли адаптивное соотношение сторон, основываясь на свойствах
        val shouldUseAdaptiveAspectRatio = !(isHighlight || previewUrlStartsWithFlow)
        
        // Широкий highlight не в портретной ориентации показывается целиком, без обрезки
        val isHighlightForDesktop = isHighlight && isWide && !isPortrait
        
        // Функция для определения соотношения сторон
        val aspectRatioFunction = remember(usePreviewAspectRatio, aspectRatio) {
            // Cached across recompositions and rebuilt only when usePreviewAspectRatio or
            // aspectRatio changes; it is applied only when the item is neither a highlight nor has
            // a flow-prefixed URL.
            FlowPreviewAspectRatioModifier(usePreviewAspectRatio, aspectRatio)
        }
        
        // Применяем модификаторы с учетом условий
        val modifiedPreviewImageContent = modifier
            .conditional(
                shouldUseAdaptiveAspectRatio,
                aspectRatioFunction,
                null
            )
        
        // Определяем режим масштабирования изображения
        val contentScale = if ((!isHighlight && previewUrlStartsWithFlow) || isHighlightForDesktop) {
            // Fit keeps the whole image visible: a non-highlight item with a flow-prefixed URL, or
            // a wide non-portrait highlight.
            ContentScale.Fit
        } else {
            // All other cases fill the bounds and crop the overflow.
            ContentScale.Crop
        }
        
        // Отображаем изображение с загрузчиком
        Image(
            painter = rememberImageFetcherPainter(url = previewUrl.orEmpty(), aspectRatio = aspectRatio),
            modifier = modifiedPreviewImageContent,
            contentDescription = "",
            contentScale = contentScale
        )
    }
}
