package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// On wide screens the informer gets a fixed 360dp width plus the side paddings.
internal class AddToFavoritesInformerWidthModifier(
    private val startPadding: Float,
    private val endPadding: Float,
) : (Modifier) -> Modifier {

    override fun invoke(modifier: Modifier): Modifier {
        // Example: paddings 16 and 24 give 400dp, leaving 360dp for the row once its side padding
        // applies.
        return modifier.width((360 + startPadding + endPadding).dp)
    }
}
