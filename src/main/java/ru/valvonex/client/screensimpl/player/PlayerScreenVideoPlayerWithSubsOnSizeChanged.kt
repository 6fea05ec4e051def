/*
 * Wraps the optional size listener in a non-null callback for onSizeChanged; with a null listener,
 * each size change is ignored.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.ui.unit.IntSize
import kotlin.jvm.functions.Function1

internal class PlayerScreenVideoPlayerWithSubsOnSizeChanged(
    val onVideoSizeChanged: ((IntSize) -> Unit)?
) : Function1<IntSize, Unit> {

    override fun invoke(size: IntSize) {
        onVideoSizeChanged?.invoke(size)
    }
}
