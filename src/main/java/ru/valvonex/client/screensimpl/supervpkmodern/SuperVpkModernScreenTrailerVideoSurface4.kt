/*
 * Replays the screen's TrailerVideoSurface with the captured changed mask, with its lowest bit
 * set. The force argument passed to invoke is ignored.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

@Suppress("RemoveRedundantLambdaWrapper")
internal class SuperVpkModernScreenTrailerVideoSurface4(
    private val screen: SuperVpkModernScreen,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        screen.TrailerVideoSurface(composer, updateChangedFlags(changed or 1))
    }
}
