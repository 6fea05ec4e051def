/*
 * Builds a PlayerView for the item at itemIndex with no controller, zoom resizing and content kept
 * across a player reset, then announces the new view through fireEvent.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import android.content.Context

import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowSurfaceEvent
import ru.valvonex.utils.ViewUtils

private class PromoPlayerViewFactory(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val itemIndex: Int,
) : (Context) -> PlayerView {
    override fun invoke(context: Context): PlayerView =
        PlayerView(context).apply {
            useController = false
            ViewUtils.removeView(subtitleView)
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            setKeepContentOnPlayerReset(true)
            // The event fires inside apply, so listeners receive a view that is already configured
            // but has not yet been returned to the caller.
            fireEvent(FlowSurfaceEvent(this, itemIndex, false, false))
        }
}
