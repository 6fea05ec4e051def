package ru.valvonex.client.screensimpl.player.tipguide

import ru.valvonex.preference.PreferencesManager

/**
 * As a data class, two instances are equal only when pm, profilePrefix and type are. The record
 * strategies update the profile's PlayerControlsInformers through it; type names the tip that
 * was shown.
 */
data class TipGuideShownData(
    val pm: PreferencesManager,
    val profilePrefix: String,
    val type: PlayerTipGuideType? = null,
) {
    var playerControlsInformers: PlayerControlsInformers
        get() = PlayerControlsInformers.read(pm, profilePrefix)
        set(value) = value.write(pm, profilePrefix)

    /**
     * An informer that is no longer available is one the profile has seen: the flag of the shown
     * tip's type is set to !available.
     */
    fun setPlayerControlsInformer(available: Boolean) {
        val informers = playerControlsInformers
        playerControlsInformers = when (type) {
            PlayerTipGuideType.MARATHON_EXPLANATION,
            PlayerTipGuideType.MARATHON_ENABLED -> informers.copy(watchedMarathon = !available)
            PlayerTipGuideType.PLAYBACK_SPEED -> informers.copy(watchedPlaybackSpeed = !available)
            PlayerTipGuideType.TRAFFIC_ECONOMY_MODE,
            PlayerTipGuideType.TRAFFIC_ECONOMY_MODE_ENABLED -> informers.copy(activatedTrafficEconomyMode = !available)
            PlayerTipGuideType.INFORMER_SEEK_GESTURES -> informers.copy(watchedSeekGestures = !available)
            null -> informers
        }
    }

    fun incrementPlayerControlsInformersWatchedInfoCount() {
        val key = profilePrefix + PlayerControlsInformers.KEY_WATCHED_COUNT
        pm.put(pm[0, key] + 1, key)
    }

    /**
     * Once every informer has been seen, all of them become available again.
     */
    fun setAllPlayerControlsInformersAvailableIfAllWatched() {
        if (playerControlsInformers.allWatched) playerControlsInformers = PlayerControlsInformers()
    }
}
