/*
 * Turns a navigation result into a view event that matches the effect that opened the screen, then
 * dispatches that event to the fragment.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import com.github.terrakok.cicerone.ResultListener

class TicketFragmentEffectResultListener(
    private val fragment: TicketFragment,
    private val effect: TicketView.Effect
) : ResultListener {

    override fun onResult(result: Any) {
        // Only the error-comment dialog and attach-variant effects are handled, with the untyped
        // result passed through. Any other effect makes onResult throw ClassCastException.
        val event = when (effect) {
            is TicketView.Effect.ShowErrorCommentDialog -> TicketView.Event.SetErrorCommentResult(
                effect.localId,
                effect.key,
                result
            )
            is TicketView.Effect.ShowAttachVariants -> TicketView.Event.SetAttachVariant(
                effect.key,
                result
            )
            else -> throw ClassCastException()
        }

        fragment.dispatch(event)
    }
}
