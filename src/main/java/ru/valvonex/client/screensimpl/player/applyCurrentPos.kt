/*
 * Turns a position and duration in whole seconds, plus a progress percentage, into a
 * PlayerProgressState that is fired through the ready scope's presenter.
 */
package ru.valvonex.client.screensimpl.player

import org.joda.time.Period

import ru.valvonex.uikit.utils.DateJodaUtils
import ru.valvonex.models.screen.state.player.PlayerProgressState
import ru.valvonex.utils.DateUtils

internal fun PlayerScreenControllerDelegate.ReadyScope.applyCurrentPos(
    delegate: PlayerScreenControllerDelegate,
    currentPosSeconds: Int,
    durationSeconds: Int,
    playerProgressPercents: Float
) {
    val formatter = DateJodaUtils.getPeriodFormatter(durationSeconds * 1000)
    // Position text: 90 s becomes a Period of 90000 ms, normalized to 1 minute 30 seconds, then
    // formatted with the formatter picked from the duration.
    presenter.fireState(
        PlayerProgressState(
            Period.millis(currentPosSeconds * 1000).normalizedStandard()
                .toString(formatter),
            DateUtils.formatTime(durationSeconds),
            playerProgressPercents,
            currentPosSeconds,
            durationSeconds,
            true
        )
    )
}
