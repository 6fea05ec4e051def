/*
 * Paints the translucent player background in the given rounded shape, then clips to that same
 * shape so the content inside keeps the rounded corners.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.compose.alpha

/**
 * Applies background to the player surface and clips it to [backgroundShape].
 */
internal class ClippedBackgroundModifier(
    private val backgroundShape: RoundedCornerShape,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // The background comes first and is already drawn in the shape; the clip that follows
        // bounds what is drawn after it.
        return modifier
            .background(DsColor.ibiza.color.alpha(0.88f), backgroundShape)
            .clip(backgroundShape)
    }
}
