/*
 * Packs several one-argument callbacks behind an integer variant, with owner as the untyped
 * capture. The return type is Any because some branches return Unit and others return a Boolean or
 * an Int.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import android.graphics.SurfaceTexture
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents

/**
 * Single-argument lambda shared by several vibe block callbacks; [variant] selects the callback.
 */
class VibeBlockLambda5(
    val owner: Any?,
    val variant: Int,
) : Function1<Any?, Any> {

    override fun invoke(arg: Any?): Any {
        when (variant) {
            0 -> {
                val animatable = owner as Animatable<*, *>
                (arg as GraphicsLayerScope).alpha = (animatable.value as Number).toFloat()
                return Unit
            }
            1 -> return (owner as Set<*>).contains((arg as DisplayItem).id)
            2 -> {
                val density = owner as Density
                // Converts 40 dp to whole pixels for the captured density, giving 80 at density
                // 2.0.
                return with(density) { 40.dp.roundToPx() }
            }
            3 -> {
                val locals = owner as ScreenLocals
                val texture = arg as SurfaceTexture
                locals.event(VibeSearchScreenEvents.SurfaceEvent(texture))
                return Unit
            }
            else -> {
                val list = owner as List<*>
                // Returns true when the key is absent from the list. The list is copied into a new
                // set on every call.
                return !list.toSet().contains(arg as Long)
            }
        }
    }
}
