package ru.valvonex.client.screensimpl.vibesearch.blocks

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.infinity.MiniDramaBadgeClick
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents

/**
 * Click lambda: variant 0 sends a poster click, any other variant a mini drama badge click.
 */
class VibeBlockLambda2(
    val locals: ScreenLocals,
    val first: Int,
    val second: Int,
    val variant: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Both events get first and second in the same order. Any variant other than 0 sends the
        // mini drama badge click.
        when (variant) {
            0 -> locals.event(VibeSearchScreenEvents.VibePosterClick(first, second))
            else -> locals.event(MiniDramaBadgeClick(first, second))
        }
    }
}
