/*
 * Gives the marathon controller the player conditions it needs and receives its preference, toggle
 * and notification calls; the controller re-queries every flag each time it rebuilds state.
 */
package ru.valvonex.client.screensimpl.player.marathon.controller

interface MarathonControllerDelegate {

    fun isInPIPMode(): Boolean

    fun isAdActive(): Boolean

    fun isTrailer(): Boolean

    fun isRemoteConnected(): Boolean

    fun isMarathonForcedByDevOption(): Boolean

    fun isVideoFromCompilation(): Boolean

    fun isMarathonActivated(): Boolean

    /**
     * withSettings receives the controller's writeToSettings argument unchanged.
     */
    fun updateMarathonPrefs(active: Boolean, withSettings: Boolean)

    fun updateSettingsMarathonToggle()

    fun notifyPlayerControllerMarathonModeEnabled(active: Boolean)

    fun onMarathonButtonClicked()

    fun onSkipButtonClicked(subtitle: String)

    fun onMarathonButtonShown(isShownInFullscreen: Boolean)

    fun onSkipButtonShown(subtitle: String)
}
