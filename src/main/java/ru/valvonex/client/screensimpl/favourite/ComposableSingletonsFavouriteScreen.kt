/*
 * Keeps one shared composable lambda for a lazy list on the favourite screen, built once by
 * composableLambdaInstance so every use gets the same instance.
 */
package ru.valvonex.client.screensimpl.favourite

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$FavouriteScreenKt` {
    // Lazy list item that only adds a 24dp vertical gap
    @JvmField
    val lambda_1: ComposableLambda = composableLambdaInstance(
        934622877,
        false,
        @Composable fun LazyItemScope.() {
            // Spacer draws nothing, so the height modifier alone gives the item its size.
            Spacer(Modifier.height(24.dp))
        }
    )
}
