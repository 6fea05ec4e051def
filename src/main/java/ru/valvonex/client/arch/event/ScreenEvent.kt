package ru.valvonex.client.arch.event

/**
 * Базовый класс для событий экрана
 */
open class ScreenEvent {
    /**
     * An empty companion lets extensions be declared on ScreenEvent.Companion.
     */
    companion object
}
