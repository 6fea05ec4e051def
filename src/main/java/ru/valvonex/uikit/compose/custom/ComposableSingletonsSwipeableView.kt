/*
 * Holds one shared composable lambda that takes no input and emits nothing.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSwipeableView {
    val lambda1: @Composable () -> Unit = {  }
}
