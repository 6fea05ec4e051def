/*
 * Screen event carrying a PlayerView, or null when built without one.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import androidx.media3.ui.PlayerView
import ru.valvonex.client.arch.event.ScreenEvent

class PlayerViewEvent(val playerView: PlayerView? = null) : ScreenEvent()
