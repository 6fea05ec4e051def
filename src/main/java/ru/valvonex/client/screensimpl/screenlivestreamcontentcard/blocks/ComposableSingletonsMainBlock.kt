/*
 * Keeps one empty-bodied composable lambda in a static JvmField, so every reader shares the same
 * instance.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsMainBlockKt {
    // Empty composable content
    @JvmField
    val lambda1 = composableLambdaInstance(1289822819, false) @Composable {
    }
}
