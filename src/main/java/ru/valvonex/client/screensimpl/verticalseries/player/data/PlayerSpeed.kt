/*
 * Lists five playback speeds from 0.5 to 2.0. Each speed pairs a string resource id for its label
 * with the float multiplier given to the player.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.data

import ru.valvonex.client.R

import androidx.annotation.StringRes

enum class PlayerSpeed(
    @field:StringRes var title: Int,
    var speedValue: Float
) {
    SPEED_0_5(R.string.player_settings_playback_speed_0_5, 0.5f),
    SPEED_1_0(R.string.player_settings_playback_speed_1, 1.0f),
    SPEED_1_25(R.string.player_settings_playback_speed_1_25, 1.25f),
    SPEED_1_5(R.string.player_settings_playback_speed_1_5, 1.5f),
    SPEED_2_0(R.string.player_settings_playback_speed_2, 2.0f)
}
