/*
 * Clears the shared background-image flag one second after this composable first enters
 * composition.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

@Composable
private fun ApplyBackgroundHide(showBackgroundImg: MutableState<Boolean>) {
    // Keyed on Unit, so the delay runs once per entry into composition and is cancelled if the
    // composable leaves first.
    LaunchedEffect(Unit) {
        delay(1000L)
        showBackgroundImg.value = false
    }
}
