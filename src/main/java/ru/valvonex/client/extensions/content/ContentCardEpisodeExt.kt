package ru.valvonex.client.extensions.content

import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker

/**
 * As for a season: unavailable only when fake, unpurchased, and release info missing or not present.
 */
fun ContentCardEpisode.isAvailable() = !(this.fake && !this.purchased &&
        (this.ivi_release_info == null || this.ivi_release_info?.isPresent() == false))

fun ContentCardEpisode.isUpcoming() =
    this.fake && !this.purchased && this.ivi_release_info?.isPresent() == true

/**
 * Also true when ivi_release_info is null, since both bounds then read as null.
 */
fun ContentCardEpisode.isNotShowed() =
    this.fake && !this.purchased && (ivi_release_info?.date_interval_min.isNullOrBlank()
            && ivi_release_info?.date_interval_max.isNullOrBlank())

fun ContentCardEpisode.isUnavailableByDrm(): Boolean = drm_only && !PlayerCapabilitiesChecker.isDrmSupported

/** The duration of the episode's first localization, in seconds; 0 without one. */
val ContentCardEpisode.durationSeconds: Int
    get() = localizations?.firstOrNull()?.duration ?: 0

@JvmName("durationSecondsOf")
fun getDurationSeconds(episode: ContentCardEpisode): Int = episode.durationSeconds
