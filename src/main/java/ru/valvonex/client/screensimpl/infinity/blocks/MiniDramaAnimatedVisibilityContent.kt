/*
 * Wraps a composable body as a (Composer, Int) function, skipping the body when recomposition
 * reports no change and otherwise running it with changed 0.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Composer

internal class MiniDramaAnimatedVisibilityContent(private val content: (Composer, Int) -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content(composer, 0)
        }
    }
}
