package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Отрисовывает дорожку таймлайна, заполнение буферизации, прогресс, точку и маркеры.
 *
 * @property insetPx Отступ дорожки от краёв поля seekbar.
 * @property maxSeconds Максимальное значение таймфрейма в секундах.
 * @property state Состояние позиции таймлайна.
 * @property seekbarStyle Цвета и геометрия seekbar.
 */
internal class SeekbarTrackDrawer(
    private val insetPx: Float,
    private val maxSeconds: Int,
    private val state: DsKitSeekbarState,
    private val seekbarStyle: DsKitSeekbarStyle,
) : Function1<DrawScope, Unit> {

    /**
     * Рисует дорожку таймлайна, заполнение буферизации, прогресс, точку и маркеры.
     *
     * Дорожка: от insetPx до позиции maxSeconds.
     * Заполнение буферизации: от insetPx до позиции буферизации, не дальше maxSeconds.
     * Прогресс: от insetPx до x прогресса.
     * Точка на seekbar: круг с центром в x прогресса, y = midY.
     * Маркеры рекламы: круги в позициях маркеров.
     */
    override fun invoke(scope: DrawScope) {
        val midY = scope.center.y
        val width = scope.size.width
        // The track spans the width minus insetPx on each side, e.g. width 300 and inset 8 give
        // 284; every x position is computed against this width.
        val trackWidth = width - 2f * insetPx
        val style = seekbarStyle
        val trackEndX = progressSecToPx(
            maxSeconds,
            trackWidth,
            state,
            insetPx,
        )
        // Layers are drawn in this order (track, buffered fill, progress, thumb, markers), so each
        // later one paints over the earlier ones.
        scope.drawLine(
            color = style.trackColor,
            start = Offset(insetPx, midY),
            end = Offset(trackEndX, midY),
            strokeWidth = with(scope) { style.trackHeight.toPx() },
            cap = StrokeCap.Round,
        )
        // Buffered seconds are capped at maxSeconds so the buffered fill never runs past the track
        // end, e.g. 130 buffered with max 120 draws to 120.
        val bufferedForDisplay = if (state.bufferedInSeconds > maxSeconds) maxSeconds else state.bufferedInSeconds
        val bufferedX = progressSecToPx(
            bufferedForDisplay,
            trackWidth,
            state,
            insetPx
        )
        scope.drawLine(
            color = style.bufferedColor,
            start = Offset(insetPx, midY),
            end = Offset(bufferedX, midY),
            strokeWidth = with(scope) { style.trackHeight.toPx() },
            cap = StrokeCap.Round,
        )

        val progressX = progressSecToPx(
            state.progressInSeconds,
            trackWidth,
            state,
            insetPx,
        )
        scope.drawLine(
            color = style.progressColor,
            start = Offset(insetPx, midY),
            end = Offset(progressX, midY),
            strokeWidth = with(scope) { style.trackHeight.toPx() },
            cap = StrokeCap.Round,
        )
        // The thumb is centred on the progress end, so it sits exactly where the progress line
        // stops.
        scope.drawCircle(
            color = style.thumbColor,
            radius = with(scope) { style.thumbRadius.toPx() },
            center = Offset(progressX, midY),
        )
        // Markers are drawn last, so a marker at the current position stays visible over the
        // thumb.
        state.adMarkersInSeconds.forEach { item ->
            val markerX = progressSecToPx(
                item.toInt(),
                trackWidth,
                state,
                insetPx
            )
            scope.drawCircle(
                color = style.adMarkerColor,
                radius = with(scope) { style.adMarkerRadius.toPx() },
                center = Offset(markerX, midY),
            )
        }
    }
}
