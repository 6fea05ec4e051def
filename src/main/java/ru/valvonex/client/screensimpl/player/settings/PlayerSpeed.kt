/*
 * Lists the playback speeds offered in player settings, pairing each label's string resource with
 * its rate multiplier.
 */
package ru.valvonex.client.screensimpl.player.settings

import ru.valvonex.client.R

import androidx.annotation.StringRes

enum class PlayerSpeed(
    @StringRes
    val title: Int,
    val speedValue: Float,
) {
    /**
     * Constants run from slowest to fastest, so ordinal 1 is normal speed.
     */
    SPEED_0_5(R.string.player_setting_pop_up_speed_0_5, 0.5f),
    SPEED_1_0(R.string.player_setting_pop_up_speed_1_0, 1f),
    SPEED_1_25(R.string.player_setting_pop_up_speed_1_25, 1.25f),
    SPEED_1_5(R.string.player_setting_pop_up_speed_1_5, 1.5f),
    SPEED_2_0(R.string.player_setting_pop_up_speed_2_0, 2f),
}
