package ru.valvonex.client.screensimpl.player.tipguide

import ru.valvonex.preference.PreferencesManager

/**
 * As a data class, two instances are equal only when both pm and profilePrefix are.
 */
data class TipGuideShownData(
    val pm: PreferencesManager,
    val profilePrefix: String,
)
