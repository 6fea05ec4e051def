package ru.valvonex.client.screensimpl.player.tipguide

import ru.valvonex.preference.PreferencesManager

/**
 * Which player-controls tip guides the profile has already seen (or, for traffic economy, the
 * mode it has already activated). The tip strategies read it to decide whether a tip may show and
 * write it when a tip has been shown. Kept in preferences under the profile prefix.
 */
data class PlayerControlsInformers(
    val watchedSeekGestures: Boolean = false,
    val watchedMarathon: Boolean = false,
    val watchedPlaybackSpeed: Boolean = false,
    val activatedTrafficEconomyMode: Boolean = false,
) {
    val allWatched: Boolean
        get() = watchedSeekGestures && watchedMarathon && watchedPlaybackSpeed && activatedTrafficEconomyMode

    fun write(pm: PreferencesManager, profilePrefix: String) {
        pm.put(profilePrefix + KEY_SEEK_GESTURES, watchedSeekGestures)
        pm.put(profilePrefix + KEY_MARATHON, watchedMarathon)
        pm.put(profilePrefix + KEY_PLAYBACK_SPEED, watchedPlaybackSpeed)
        pm.put(profilePrefix + KEY_TRAFFIC_ECONOMY, activatedTrafficEconomyMode)
    }

    companion object {
        private const val KEY_SEEK_GESTURES = "_key.player.informer.seek.gestures.watched"
        private const val KEY_MARATHON = "_key.player.informer.marathon.watched"
        private const val KEY_PLAYBACK_SPEED = "_key.player.informer.playback.speed.watched"
        private const val KEY_TRAFFIC_ECONOMY = "_key.player.informer.traffic.economy.activated"
        internal const val KEY_WATCHED_COUNT = "_key.player.informers.watched.count"

        fun read(pm: PreferencesManager, profilePrefix: String) = PlayerControlsInformers(
            watchedSeekGestures = pm[profilePrefix + KEY_SEEK_GESTURES, false],
            watchedMarathon = pm[profilePrefix + KEY_MARATHON, false],
            watchedPlaybackSpeed = pm[profilePrefix + KEY_PLAYBACK_SPEED, false],
            activatedTrafficEconomyMode = pm[profilePrefix + KEY_TRAFFIC_ECONOMY, false],
        )
    }
}
