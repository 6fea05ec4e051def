package ru.valvonex.client.player

import ru.valvonex.client.R
import androidx.annotation.DrawableRes

/**
 * intValue gives each control an explicit integer code, independent of declaration order.
 */
enum class PiPControls(val intValue: Int, @DrawableRes val iconId: Int) {

    PLAY(
        intValue = 1,
        iconId = R.drawable.ic_play2,
    ),
    PAUSE(
        intValue = 2,
        iconId = R.drawable.ic_pause2,
    )
}
