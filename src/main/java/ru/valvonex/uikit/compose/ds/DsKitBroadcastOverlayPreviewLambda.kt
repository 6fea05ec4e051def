/*
 * Preview that renders the broadcast overlay in a 16:9 box with the image, title and extra text
 * all enabled, so every element of the layout shows at once.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.withAspectRatio

@Composable
internal fun DsKitBroadcastOverlayPreview() {
    DsKitBroadcastOverlay(
        testTag = "",
        modifier = Modifier.withAspectRatio(16f / 9f),
        hasImage = true,
        imageUrl = "https://thumbs.example//storage26//contents//d//1//c90e323fa3058d46cd77e1c25f59f5.jpg",
        hasTitle = true,
        title = "title",
        hasExtra = true,
        extra = "extra",
    )
}
