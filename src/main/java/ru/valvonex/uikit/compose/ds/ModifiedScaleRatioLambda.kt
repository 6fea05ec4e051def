package ru.valvonex.uikit.compose.ds

import kotlin.jvm.functions.Function1
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock

private class ModifiedScaleRatioLambda(
    val common: DsBroadPosterBlock.Narrow,
) : Function1<TouchState, Float> {
    /**
     * Every state except Focused uses scaleRatioByState, converted to Float.
     */
    override fun invoke(state: TouchState): Float {
        return when (state) {
            // Focused poster keeps the idle scale
            TouchState.Focused -> common.idleScaleRatio
            else -> common.scaleRatioByState.invoke(state).toFloat()
        }
    }
}

/**
 * The scale table of a broad poster block with reduced scale: a focused poster keeps its idle scale.
 */
internal fun modifiedScaleRatioByState(common: DsBroadPosterBlock.Narrow): (TouchState) -> Float =
    ModifiedScaleRatioLambda(common)::invoke
