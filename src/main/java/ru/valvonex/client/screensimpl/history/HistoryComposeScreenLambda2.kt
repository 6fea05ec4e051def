/*
 * A composable lambda, wrapped by lambda2, that draws a DsKitKnob with the clear-list label and
 * icon unless the composer can skip the group.
 */
package ru.valvonex.client.screensimpl.history

import ru.valvonex.client.R

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import ru.valvonex.uikit.compose.ds.DsKitKnob

internal object HistoryComposeScreenLambda2 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // composer!! is evaluated only when the masked flags equal 2.
        if ((changed and 11) == 2 && (composer!!).skipping) {
            composer.skipToGroupEnd()
        } else {
            DsKitKnob(R.string.history_screen_clear_list, R.drawable.ic_history_clear, null, null,
                composer, 0, 12
            )
        }
    }
}
