package ru.valvonex.client.player

import ru.valvonex.client.R
import androidx.annotation.DrawableRes

/**
 * Each intValue is fixed explicitly, so it stays the same if entries are reordered, unlike
 * ordinal.
 */
enum class PiPControls(val intValue: Int, @DrawableRes val iconId: Int) {

    /**
     * PLAY and PAUSE use codes 1 and 2, each with its own icon.
     */
    PLAY(
        intValue = 1,
        iconId = R.drawable.ic_play2,
    ),
    PAUSE(
        intValue = 2,
        iconId = R.drawable.ic_pause2,
    ),

    /** Seeks back; the vertical series player offers it. */
    REWIND(
        intValue = 3,
        iconId = R.drawable.ic_player_fast_seek_back,
    ),

    /** Seeks forward. */
    FORWARD(
        intValue = 4,
        iconId = R.drawable.ic_player_fast_seek_forward,
    )
}
