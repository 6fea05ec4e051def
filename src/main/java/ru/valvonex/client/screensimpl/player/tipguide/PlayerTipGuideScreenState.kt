/*
 * Screen state holding the current tip-guide state in a mutable field marked @Value.
 */
package ru.valvonex.client.screensimpl.player.tipguide

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class PlayerTipGuideScreenState(
    @Value @JvmField var tipGuideState: TipGuideState,
) : ScreenState()
