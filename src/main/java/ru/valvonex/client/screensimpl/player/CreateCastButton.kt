package ru.valvonex.client.screensimpl.player

import android.content.Context
import ru.valvonex.client.appcore.CustomMediaRouteButton
import ru.valvonex.client.arch.ScreenLocals

/**
 * The cast button that a compose screen shows in an AndroidView: PlayerOverlayLambda0's body 4
 * builds it and hands it to the presenter with CastInitButtonEvent. The button starts enabled or
 * not as given.
 */
fun ScreenLocals.createCastButton(context: Context, isEnabled: Boolean = true): CustomMediaRouteButton =
    (PlayerOverlayLambda0(this, 4).invoke(context) as CustomMediaRouteButton).also { it.isEnabled = isEnabled }
