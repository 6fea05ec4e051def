/*
 * Holds three fixed composable lambdas for lazy list items; each ignores its LazyItemScope and
 * emits only a vertical SimpleSpacer of 8, 24 or 16 dp.
 */
package ru.valvonex.client.screensimpl.player.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import ru.valvonex.uikit.compose.SimpleSpacer

object `ComposableSingletons$PlayerSettingsLocalizationTabKt` {
    /**
     * Each field is initialized once with the object, so callers always get the same lambda
     * instance.
     */
    @JvmField
    val lambda_1: @Composable (LazyItemScope) -> Unit = { _: LazyItemScope, ->
        SimpleSpacer(height = 8.dp)
    }

    @JvmField
    val lambda_2: @Composable (LazyItemScope) -> Unit = { _: LazyItemScope, ->
        SimpleSpacer(height = 24.dp)
    }

    @JvmField
    val lambda_3: @Composable (LazyItemScope) -> Unit = { _: LazyItemScope, ->
        SimpleSpacer(height = 16.dp)
    }
}
