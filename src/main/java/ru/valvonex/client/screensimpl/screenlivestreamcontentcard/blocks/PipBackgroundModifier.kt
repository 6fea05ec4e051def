/*
 * Paints the same ibiza color at alpha 0.88 as the rounded variant, but as a plain rectangle with
 * no clip, for picture-in-picture.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.compose.alpha

internal object PipBackgroundModifier : (Modifier) -> Modifier {

    override fun invoke(modifier: Modifier): Modifier {
        return modifier.background(DsColor.ibiza.color.alpha(0.88f), RectangleShape)
    }
}
