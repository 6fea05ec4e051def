package ru.valvoro.interfaces

/**
 * What the content player tells the ads controller about its playback.
 */
interface PlayerListener {
    fun playerWillStartPlaying()

    fun playerPlayed(time: Double)

    fun playerWillPause()

    fun playerWillContinue()

    fun playerDidEndPlaying()
}
