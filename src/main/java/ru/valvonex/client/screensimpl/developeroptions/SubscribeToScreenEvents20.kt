/*
 * Shows a toast listing every override limit held in PerfSettingsController, one entry per line.
 */
package ru.valvonex.client.screensimpl.developeroptions

import android.content.Context

import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.utils.DebugUtils

class SubscribeToScreenEvents20(private val presenter: DeveloperOptionsScreenPresenter) {

    suspend operator fun invoke(event: QuantitativeRestrictionsDialogEvents.EnabledQuantitativeRestrictionsClickedEvent) {
        val context: Context = presenter.quantitativeRestrictionsDialogInteractor.context

        val buffer = StringBuilder()
        for ((_, limit) in PerfSettingsController.mOverridePagesBlocksLimits) {
            val type = limit.type
            val high = limit.high
            // Only the type and high value of each limit are printed. For example, a limit with
            // type X and high 5 adds "{X - 5}," and a newline, and an empty map gives an empty
            // toast text.
            buffer.append("{$type - $high},")
            buffer.append('\n')
        }
        DebugUtils.toast(context, buffer.toString(), true)
    }
}
