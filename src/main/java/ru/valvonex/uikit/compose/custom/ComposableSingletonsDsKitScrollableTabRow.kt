/*
 * Holds one shared composable lambda that draws the default Material tab-row divider, with default
 * thickness and color.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable

internal object ComposableSingletonsDsKitScrollableTabRow {
    val lambda1: @Composable () -> Unit = { TabRowDefaults.Divider() }
}
