/*
 * Defines four spacer item contents for a lazy list, two of 16 dp height and two of 8 dp. Each is
 * one top-level value, so the same lambda instance is reused wherever it is passed.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.compose.SimpleSpacer

private val lambda_1: @Composable LazyItemScope.() -> Unit = {
    SimpleSpacer(height = 16.dp)
}
private val lambda_2: @Composable LazyItemScope.() -> Unit = {
    SimpleSpacer(height = 16.dp)
}
private val lambda_3: @Composable LazyItemScope.() -> Unit = {
    SimpleSpacer(height = 8.dp)
}
private val lambda_4: @Composable LazyItemScope.() -> Unit = {
    SimpleSpacer(height = 8.dp)
}
