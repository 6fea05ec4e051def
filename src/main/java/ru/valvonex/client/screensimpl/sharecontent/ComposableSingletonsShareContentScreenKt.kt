package ru.valvonex.client.screensimpl.sharecontent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Holds one shared lambda instance, so each use reuses it instead of allocating a new one.
 */
object `ComposableSingletons$ShareContentScreenKt` {

    // Empty composable content; skips its group when nothing has changed
    @JvmField
    val lambda_1 =
        ComposableLambdaImpl(428163533, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
}
