/*
 * Answers paid-type questions for a season from its content_paid_types array. It uses the same
 * availability rule as episodes: not fake, purchased, or release info present.
 */
package ru.valvonex.client.screensimpl.contentcard.extensions

import ru.valvonex.models.content.ContentCardSeason

fun ContentCardSeason.hasAvod(): Boolean =
        content_paid_types.hasAvod()

fun ContentCardSeason.hasSvod(): Boolean =
        content_paid_types.hasSvod()

fun ContentCardSeason.hasTvodOrEst(): Boolean =
        content_paid_types.hasTvodOrEst()

val ContentCardSeason.isAvailable: Boolean
    get() = !fake || purchased || ivi_release_info?.isPresent == true

/**
 * A null season_id marks a virtual season.
 */
val ContentCardSeason.isVirtualSeason: Boolean
    get() = season_id == null
