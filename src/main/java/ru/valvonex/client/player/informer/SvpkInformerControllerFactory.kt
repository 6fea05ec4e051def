/*
 * Builds an informer controller bound to the given ComposeView and returns the concrete
 * implementation type.
 */
package ru.valvonex.client.player.informer

import androidx.compose.ui.platform.ComposeView

object SvpkInformerControllerFactory {
    fun create(view: ComposeView): SvpkInformerControllerImpl {
        return SvpkInformerControllerImpl(view)
    }
}
