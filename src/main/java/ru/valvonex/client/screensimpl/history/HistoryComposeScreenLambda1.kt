/*
 * A composable lambda singleton that takes a Composer and change flags; lambda1 wraps it.
 */
package ru.valvonex.client.screensimpl.history

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Empty composable content: only honours the skip request
internal object HistoryComposeScreenLambda1 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Masking with 11 keeps bits 0, 1 and 3, so changed 2 may skip and changed 3 never does;
        // composer!! is evaluated only when the mask matches.
        if ((changed and 11) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
