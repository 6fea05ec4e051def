/*
 * Runnable that performs one of two end-screen actions, picked by classId.
 */
package ru.valvonex.client.player.endscreen

import android.view.ViewGroup

internal class EndScreenControllerTask(
    base: EndScreenControllerBase, private val classId: Int
) : Runnable {

    private val base: EndScreenControllerBase

    init {
        this.base = base
    }

    override fun run() {
        // 0 requests focus on the panel layout; any other value casts base to
        // BaseEndScreenSuccessController and calls onShowPlayNext on its listener; a null layout
        // or listener means no action.
        when (classId) {
            0 -> {
                val layout: ViewGroup? = base.mLayout
                if (layout != null) {
                    layout.requestFocus()
                }
            }
            else -> {
                val listener: IEndScreenListener? =
                    (base as BaseEndScreenSuccessController).mEndScreenListener
                if (listener != null) {
                    listener.onShowPlayNext()
                }
            }
        }
    }
}
