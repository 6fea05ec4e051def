/*
 * Turns a seconds count into a PlayerScope action that passes it to sendContentTime when invoked.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter.PlayerScope

internal fun VerticalSeriesPlayerScreenPresenter.statisticsSecondsSendBlock(
    seconds: Int
): suspend PlayerScope.() -> Unit = {

            sendContentTime(seconds)
}
