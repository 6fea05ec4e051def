/*
 * Derives display facts for one episode: the duration comes from the first localization, or is 0
 * when there is none, and the paid-type checks read its content_paid_types array.
 */
package ru.valvonex.client.screensimpl.contentcard.extensions

import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentPaidType

val ContentCardEpisode.durationSeconds: Int
    get() = localizations?.firstOrNull()?.duration ?: 0

fun ContentCardEpisode.hasAvod(): Boolean =
        content_paid_types.hasAvod()

fun ContentCardEpisode.hasSvod(): Boolean =
        ContentPaidType.hasSvod(content_paid_types)

fun ContentCardEpisode.hasSvodTvodEst(): Boolean =
        hasSvod() && hasTvodOrEst()

fun ContentCardEpisode.hasTvodOrEst(): Boolean =
        content_paid_types.hasTvodOrEst()

/**
 * True unless the episode is fake, not purchased and has no present release info.
 */
val ContentCardEpisode.isAvailable: Boolean
    get() = !fake || purchased || ivi_release_info?.isPresent == true

val ContentCardEpisode.isUpcoming: Boolean
    get() = fake && ivi_release_info?.isPresent == true
