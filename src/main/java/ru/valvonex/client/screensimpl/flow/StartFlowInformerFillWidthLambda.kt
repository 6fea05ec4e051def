/*
 * Modifier transform that extends the given modifier to fill the available width.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

internal class StartFlowInformerFillWidthLambda {
  operator fun invoke(it: Modifier): Modifier = it.fillMaxWidth()
}
