/*
 * Groups the Svpk result screen's button, receipt and video events as ScreenEvent subclasses
 * nested in one object. Only two of them carry data, and both payloads are nullable: a Control for
 * a button click and a SurfaceTexture for the video output texture.
 */
package ru.valvonex.client.screensimpl.svpkresult

import android.graphics.SurfaceTexture
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.Control

@StabilityInferred(parameters = 0)
object SvpkResultScreenEvents {
    /**
     * Нажатие на кнопку.
     */
    @StabilityInferred(parameters = 0)
    class ButtonClickEvent(
        val control: Control?,
    ) : ScreenEvent()

    /**
     * Нажатие на просмотр чека.
     */
    @StabilityInferred(parameters = 0)
    class ShowReceiptClickEvent : ScreenEvent()

    /**
     * Запуск видео.
     */
    @StabilityInferred(parameters = 0)
    class StartVideoEvent : ScreenEvent()

    /**
     * Изменение текстуры для вывода видео.
     */
    @StabilityInferred(parameters = 0)
    class VideoSurfaceEvent(
        val surface: SurfaceTexture?,
    ) : ScreenEvent()
}
