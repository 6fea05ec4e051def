/*
 * Defines a shared lazy-list item body that inserts fixed vertical spacing.
 */
package ru.valvonex.client.screensimpl.screensubscription.blocks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each invocation emits one 24 dp high Spacer with no width set.
 */
internal val spacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(24.dp))
}
