package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Компонент для перезапуска предпросмотра изображения.
 * Когда переданные параметры изменяются, этот компонент будет перерисовываться,
 * и это приведет к сбросу состояния или перезагрузке предпросмотра изображения.
 */
internal class PreviewImageRestart(
    private val flowConstants: CommonFlowConstants,
    private val previewImageState: State<Boolean>,
    private val previewUrl: String?,
    private val isHighlight: Boolean,
    private val width: Dp,
    private val height: Dp,
    private val modifier: Modifier,
    private val usePreviewAspectRatio: Boolean,
    private val forceFastExitAnimation: Boolean,
) {
    /**
     * Отображение компонента с изображением превью.
     * Вызывается каждый раз когда какие-либо параметры изменяются,
     * что приводит к перезапуску отображения.
     */
    @Composable
    operator fun invoke() {
        // Forwards every field to PreviewImage unchanged and keeps no state of its own;
        // previewImageState is passed as the State holder, so this wrapper never reads its value.
        PreviewImage(
            flowConstants = flowConstants,
            previewImageState = previewImageState,
            previewUrl = previewUrl,
            isHighlight = isHighlight,
            width = width,
            height = height,
            modifier = modifier,
            usePreviewAspectRatio = usePreviewAspectRatio,
            forceFastExitAnimation = forceFastExitAnimation
        )
    }
}
