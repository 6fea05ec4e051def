package ru.valvonex.client.player.endscreen.paywall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import ru.valvonex.compose.debug.recomposeTrafficLight

@Composable
private fun PlayerPaywallPreview() {

    // Remembered so the flag survives recomposition; starting false means the preview first
    // renders without a title image.
    val hasTitleImage = remember { mutableStateOf<Boolean?>(false) }

    PlayerPaywall(
        hasTitleImage = hasTitleImage,
        onClick = {},
        onClose = {},
        titleName = "Смотри по подписке",
        description = "Иви-Амедиатека",
        modifier = Modifier.recomposeTrafficLight()
    )
}
