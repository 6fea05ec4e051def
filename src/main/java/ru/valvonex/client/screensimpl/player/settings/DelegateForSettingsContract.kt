/*
 * Declares the callbacks a player settings screen uses to read and change player state, such as
 * marathon mode, forced horizontal orientation, playback speed and subscription restriction. It
 * also covers reporting settings being opened and closed, restricted selections and subscription
 * prompts.
 */
package ru.valvonex.client.screensimpl.player.settings

interface DelegateForSettingsContract {
    fun shouldRestrictBySubscription(): Boolean

    fun setMarathonActive(isActive: Boolean)

    fun isMarathonActive(): Boolean

    fun isOffline(): Boolean

    fun setForcedHorizontalOrientation(isForced: Boolean)

    fun isForcedHorizontalPlayerOrientation(): Boolean

    fun showReportProblemDialogIfNeeded()

    fun fireSettingsState(settingsState: PlayerSettingsScreenState)

    /**
     * The speed value and its index are passed together, so both must describe the same option.
     */
    fun setPlaybackSpeed(playbackSpeed: Float, playbackSpeedIndex: Int)

    fun reportPlaybackSpeedWasUsed()

    fun onSettingsClose(reason: Int)

    fun resumeFromAutoPause()

    fun isRemoteConnected(): Boolean

    fun onRestrictedSettingsSelected(settingName: String)

    fun onSubscriptionButton()

    /** settingName is null when no setting names the prompt (a restricted quality). */
    fun onSubscriptionButtonClick(settingName: String?)

    fun onSettingsOpen()
}
