/*
 * Carries the poster URL that the screen binds as its background; the field may be null.
 */
package ru.valvonex.client.screensimpl.sportstub.state

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class BackgroundState(
    @Value @JvmField var backgroundUrl: String?
) : ScreenState()
