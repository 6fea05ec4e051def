package ru.valvonex.client.appcore.entity.model

/**
 * Класс, описывающий события-цели.
 */
public sealed interface TabBarContainerEvent {
    /**
     * Событие-цель для запуска плеера аудио.
     */
    public object OpenAudioPlayer : TabBarContainerEvent

    /**
     * Событие-цель для назначения действия над проигрыванием плеером аудио.
     */
    public object TogglePlayPause : TabBarContainerEvent

    /**
     * Событие-цель для сворачивания плеера аудио.
     */
    public object Dismiss : TabBarContainerEvent
}
