/*
 * Holds the 24 dp start and end padding, published to the JVM under a fixed class name.
 */
@file:JvmName("VerticalSeriesPlayerLanguageScreenKt")

package ru.valvonex.client.screensimpl.verticalseries.player.settings

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val start_end_paddings: Dp = 24.dp
