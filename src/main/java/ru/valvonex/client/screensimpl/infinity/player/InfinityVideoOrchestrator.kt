package ru.valvonex.client.screensimpl.infinity.player

import ru.valvonex.client.screensimpl.infinity.VideoItemLayoutEvent
import ru.valvonex.client.screensimpl.infinity.VideoItemVisibilityEvent

/**
 * Оркестратор, предназначенный для сигнализации, какие элементы на экране Infinity нужно ставить
 * на паузу или запускать воспроизведение видео.
 */
interface InfinityVideoOrchestrator {
    fun onItemVisibilityEvent(event: VideoItemVisibilityEvent)
    fun onItemLayoutEvent(event: VideoItemLayoutEvent)
}
