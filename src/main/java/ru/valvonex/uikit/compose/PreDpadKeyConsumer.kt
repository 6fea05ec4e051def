/*
 * Singleton key callback that ignores the key it receives and does nothing.
 */
package ru.valvonex.uikit.compose

import androidx.compose.ui.input.key.Key

internal object PreDpadKeyConsumer : (Key) -> Unit {
    override fun invoke(key: Key) = Unit
}
