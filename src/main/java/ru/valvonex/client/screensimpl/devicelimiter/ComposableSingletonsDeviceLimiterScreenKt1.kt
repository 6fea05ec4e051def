package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Keeps the lambda as one shared instance, so every lazy list that uses it gets the same object
 * rather than a new lambda.
 */
object ComposableSingletonsDeviceLimiterScreenKt {
    // Lazy list item that only adds a 20dp vertical gap
    @JvmField
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }
}
