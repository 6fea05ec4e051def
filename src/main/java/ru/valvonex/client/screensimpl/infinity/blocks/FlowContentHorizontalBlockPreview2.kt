/*
 * Preview event handler that accepts any ScreenEvent and does nothing with it.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import ru.valvonex.client.arch.event.ScreenEvent

internal val previewEventHandler = { _: ScreenEvent -> }
