/*
 * When invoked, casts p1 to a Control and fires a ButtonClickEvent for it on the SvpkResultScreen
 * receiver.
 */
package ru.valvonex.client.screensimpl.svpkresult

import ru.valvonex.models.Control

class SvpkResultScreenLambda4(
    private val receiver: Any,
    private val p1: Any?,
    private val arity: Int
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        val control = p1 as Control
        (receiver as SvpkResultScreen).fireEvent(SvpkResultScreenEvents.ButtonClickEvent(control))
    }
}
