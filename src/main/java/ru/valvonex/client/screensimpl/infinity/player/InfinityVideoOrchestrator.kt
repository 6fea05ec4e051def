package ru.valvonex.client.screensimpl.infinity.player

/**
 * Оркестратор, предназначенный для сигнализации, какие элементы на экране Infinity нужно ставить
 * на паузу или запускать воспроизведение видео.
 */
interface InfinityVideoOrchestrator {
}
