/*
 * Builds the PlayerView for one flow item. It sets the layout and hides the built-in controller
 * and subtitle view, then reports the view in a FlowSurfaceEvent marked not visible and clears the
 * user-scroll flag. As a Function1 of Context, an instance can serve directly as a view factory.
 */
package ru.valvonex.client.screensimpl.flow

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowSurfaceEvent
import ru.valvonex.utils.ViewUtils

/**
 * Фабрика для создания PlayerView.
 */
internal class VideoPlayerViewFactory(
    private val isMobileOrTabletPortraitHighlight: Boolean,
    private val screenWidth: Float,
    private val standard16to9ratio: Float,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val itemIndex: Int,
    private val scrollByUserState: MutableState<Boolean>,
) : Function1<Context, PlayerView> {
    override fun invoke(context: Context): PlayerView {
        return PlayerView(context).apply {
            // Keeps the last frame visible across player resets.
            setKeepContentOnPlayerReset(true)

            setPlayerLayoutSettings(
                isMobileOrTabletPortraitHighlight,
                screenWidth,
                standard16to9ratio
            )

            useController = false
            ViewUtils.removeView(subtitleView)

            val event = FlowSurfaceEvent(
                itemIndex = itemIndex,
                isVisible = false,
                isScrollByUser = scrollByUserState.value,
                playerView = this
            )
            fireEvent(event)

            // The flag is reset only after the event has copied it, so a user scroll is reported
            // once.
            scrollByUserState.value = false
        }
    }
}
