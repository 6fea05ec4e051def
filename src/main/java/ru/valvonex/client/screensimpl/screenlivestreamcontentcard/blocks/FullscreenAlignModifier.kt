/*
 * Stretches the content to full height and centers it in the captured Box; align exists only
 * inside BoxScope, which is why the call runs in with(scope).
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class FullscreenAlignModifier(
    private val scope: BoxScope,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return with(scope) { modifier.fillMaxHeight().align(Alignment.Center) }
    }
}
