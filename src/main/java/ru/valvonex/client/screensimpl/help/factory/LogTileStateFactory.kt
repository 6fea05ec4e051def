/*
 * Maps the nullable log-send state to a fresh LogTileState. Each of the three cases sets both the
 * enabled flag and a title string resource, and the tile is enabled only when the state is false.
 */
package ru.valvonex.client.screensimpl.help.factory

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.LogTileState
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
object LogTileStateFactory {
    @JvmStatic
    fun create(isLogCollected: Boolean?, stringResourceWrapper: StringResourceWrapper): LogTileState =
        LogTileState().apply {
            // A null state also disables the tile, so a send is allowed only after an explicit
            // false.
            when (isLogCollected) {
                null -> {
                    isEnable = false
                    title = stringResourceWrapper.getString(R.string.log_disabled_text)
                }

                true -> {
                    isEnable = false
                    title = stringResourceWrapper.getString(R.string.help_status_sending)
                }
                false -> {
                    isEnable = true
                    title = stringResourceWrapper.getString(R.string.help_status_success)
                }
            }
        }
}
