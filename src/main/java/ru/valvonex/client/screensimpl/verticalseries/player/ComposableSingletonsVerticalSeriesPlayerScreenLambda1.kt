package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/** Empty row content; only skips the group when nothing changed. */
internal object ComposableSingletonsVerticalSeriesPlayerScreenLambda1 : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skips only when the flags masked with 0x11 equal exactly 0x10 and the composer allows
        // skipping.
        if ((changed and 0x11 == 0x10) && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
