/*
 * Action that empties the given panel layout by removing all its child views.
 */
package ru.valvonex.client.appcore.entity

import android.widget.FrameLayout

internal class DialRemoteControllerCloseAction(private val layout: FrameLayout): () -> Unit {
    override fun invoke() {
        layout.removeAllViews()
    }
}
