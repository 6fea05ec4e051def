/*
 * Clears the preview-image flag once, when this effect first enters composition; recomposition
 * does not repeat it.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
internal fun previewImageResetEffect(
    previewImageState: MutableState<Boolean>,
) {
    LaunchedEffect(Unit) {
        previewImageState.value = false
    }
}
