/*
 * Keeps one shared composable lambda in an object, so every caller gets the same spacer instance.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * lambda1 needs a LazyItemScope receiver, so it is called where that scope exists, such as a lazy
 * list's item content.
 */
object ComposableSingletons {
    // Fixed 32dp gap used as a list item
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(32.dp)
        )
    }
}
