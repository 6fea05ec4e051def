/*
 * Event sink for previews that ignores every ScreenEvent it receives.
 */
package ru.valvonex.client.screensimpl.editprofile

import kotlin.Unit

import ru.valvonex.client.arch.event.ScreenEvent

internal object ScreenPreviewEventLambda : Function1<ScreenEvent, Unit> {
    override operator fun invoke(it: ScreenEvent) {}
}
