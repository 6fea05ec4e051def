/*
 * Holds three shared composable lambdas, each drawing the same full-width Material divider, with
 * thickness and color taken from the DsTabs values.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsTabs

internal object ComposableSingletonsDsKitTabs {
    /**
     * Thickness comes from the Ziltod variation's gutterSize and color from the Fir style's
     * gutterColor, so changing those DsTabs values restyles all three dividers together.
     */
    val lambda1: @Composable () -> Unit = { TabRowDefaults.Divider(modifier = Modifier.fillMaxWidth(), thickness = DsTabs.Variation.Ziltod.gutterSize, color = DsTabs.Style.Fir.gutterColor) }

    val lambda2: @Composable () -> Unit = { TabRowDefaults.Divider(modifier = Modifier.fillMaxWidth(), thickness = DsTabs.Variation.Ziltod.gutterSize, color = DsTabs.Style.Fir.gutterColor) }

    val lambda3: @Composable () -> Unit = { TabRowDefaults.Divider(modifier = Modifier.fillMaxWidth(), thickness = DsTabs.Variation.Ziltod.gutterSize, color = DsTabs.Style.Fir.gutterColor) }
}
