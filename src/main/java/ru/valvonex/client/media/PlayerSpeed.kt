/*
 * Lists the selectable player speeds, each pairing a string resource for its label with a numeric
 * multiplier.
 */
package ru.valvonex.client.media

import ru.valvonex.client.R
import androidx.annotation.StringRes

/**
 * Both properties are var, so reassigning one changes that entry for every user of it.
 */
enum class PlayerSpeed(@StringRes var title: Int, var speedValue: Float) {
    SPEED_0_5(
        title = R.string.speed_05_title,
        speedValue = 0.5f
    ),
    SPEED_1_0(
        title = R.string.speed_10_title,
        speedValue = 1f
    ),
    SPEED_1_25(
        title = R.string.speed_125_title,
        speedValue = 1.25f
    ),
    SPEED_1_5(
        title = R.string.speed_15_title,
        speedValue = 1.5f
    ),
    SPEED_2_0(
        title = R.string.speed_20_title,
        speedValue = 2f
    )
}
