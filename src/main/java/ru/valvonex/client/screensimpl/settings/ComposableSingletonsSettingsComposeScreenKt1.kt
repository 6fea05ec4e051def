/*
 * Holds one shared composable lambda that emits nothing. When its change check passes and the
 * composer is skipping, it jumps to the end of its group; otherwise it runs without output.
 */
package ru.valvonex.client.screensimpl.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$SettingsComposeScreenKt` {
    // Shared empty composable content
    @JvmField
    val lambda_1: ComposableLambda = composableLambdaInstance(1054432693, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
