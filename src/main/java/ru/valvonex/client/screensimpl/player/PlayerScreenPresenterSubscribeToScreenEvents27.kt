// SuspendFunction is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.player

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference

import ru.valvonex.client.screensimpl.player.tipguide.TipGuideScreenEvent

/**
 * Presents dispatchTipGuideEvent of the bound presenter as a suspend function taking a
 * TipGuideScreenEvent. The string name and the descriptor with its void return have to stay
 * consistent with the actual method declaration.
 */
internal class PlayerScreenPresenterSubscribeToScreenEvents27(
    playerScreenPresenter: PlayerScreenPresenter
) : AdaptedFunctionReference(2, playerScreenPresenter, PlayerScreenPresenter::class.java, "dispatchTipGuideEvent", "dispatchTipGuideEvent(Lru/valvonex/client/screensimpl/player/tipguide/TipGuideScreenEvent;)V", 4),
    Function2<TipGuideScreenEvent, Continuation<Unit>, Any?>,
    SuspendFunction {
    /**
     * Forwards the event in a plain call, ignoring the continuation, so the function finishes
     * without suspending and yields Unit for the void method.
     */
    override fun invoke(tipGuideScreenEvent: TipGuideScreenEvent, continuation: Continuation<Unit>): Any? {
        (this.receiver as PlayerScreenPresenter).dispatchTipGuideEvent(tipGuideScreenEvent)
        return Unit
    }
}
