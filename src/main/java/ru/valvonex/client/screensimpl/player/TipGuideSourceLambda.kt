/*
 * Adapts setTipGuideSource to an untyped one-argument function. The argument is cast to Modifier,
 * and the modifier returned by setTipGuideSource with the registry and
 * SeekGesturesInformerSourceAnchor becomes the result.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.ui.Modifier

import ru.valvonex.client.screensimpl.player.tipguide.SeekGesturesInformerSourceAnchor
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideAnchorRegistry
import ru.valvonex.client.screensimpl.player.tipguide.setTipGuideSource

/**
 * Marks the given modifier as the tip-guide source of the [SeekGesturesInformerSourceAnchor]
 * in [registry]. Every [classId] does the same.
 */
class TipGuideSourceLambda(
    private val registry: TipGuideAnchorRegistry,
    private val classId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The cast throws if the argument is null or not a Modifier.
        val modifier = p1 as Modifier
        // All three branches make the same call, so classId never changes the result.
        return when (classId) {
            0 -> modifier.setTipGuideSource(registry, SeekGesturesInformerSourceAnchor)
            1 -> modifier.setTipGuideSource(registry, SeekGesturesInformerSourceAnchor)
            else -> modifier.setTipGuideSource(registry, SeekGesturesInformerSourceAnchor)
        }
    }
}
