package ru.valvonex.client.player.audio

/**
 * Интерфейс, определяющий, активно ли воспроизведение
 */
interface AudioPlaybackActiveChecker {

    /**
     * Answers for the moment of the call; implementations decide what counts as active.
     */
    fun isActive():Boolean

}
