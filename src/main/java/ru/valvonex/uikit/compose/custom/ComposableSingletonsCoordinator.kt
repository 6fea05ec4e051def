/*
 * Holds three shared composable lambdas: one that takes an Int and draws nothing, an "AppBar"
 * label at the top start with 20 dp start and top padding, and a full-size "Content" panel moved
 * down by an Int offset.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsCoordinator {
    /**
     * Ignores its Int argument and emits no UI.
     */
    val lambda1: @Composable Function1<Int, Unit> = {  }

    val lambda2: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 20.dp), contentAlignment = Alignment.TopStart) {
            Text(text = "AppBar", color = MaterialTheme.colors.secondary)
        }
    }

    /**
     * yOffset is read as dp, so 56 moves the panel down 56 dp; offset comes before fillMaxSize, so
     * the panel keeps the parent's full size and its lower part extends past the bottom edge,
     * while the padding applies inside the background.
     */
    val lambda3: @Composable Function1<Int, Unit> = { yOffset ->
        Box(modifier = Modifier.offset(y = yOffset.dp).fillMaxSize().background(MaterialTheme.colors.background, RectangleShape).padding(20.dp), contentAlignment = Alignment.TopStart) {
            Text(text = "Content", color = MaterialTheme.colors.primary)
        }
    }
}
