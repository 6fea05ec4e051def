package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState

// Icon opacity for the given mode and type, depending on the touch state.
internal class IconOpacityLambda(
    private val mode: VarSelectOverlay.Mode,
    private val type: VarSelectOverlay.Type,
) : Function1<TouchState, Float> {
    /**
     * Mode and type are fixed when the lambda is built, so only the touch state varies between
     * calls.
     */
    override fun invoke(state: TouchState): Float {
        return VarSelectOverlay.icon.opacity.invoke(mode, type, state)
    }
}
