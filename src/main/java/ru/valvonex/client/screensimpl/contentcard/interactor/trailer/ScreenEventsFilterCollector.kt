/*
 * Wraps a downstream collector so that expand-trailer clicks pass through only while the cast
 * helper reports no connected device.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundExpandTrailerClickEvent

internal fun ScreenEventsFilterCollector(
    downstream: FlowCollector<BackgroundExpandTrailerClickEvent>,
    interactor: TrailerBlockInteractor,
): FlowCollector<BackgroundExpandTrailerClickEvent> = FlowCollector { value ->
    val hasDevice = interactor.mCastBlockInteractor.mCastUiSdkHelper.hasConnectedDevice()
    // Comparing with false forwards a value only when the result is exactly false. Any other
    // result drops the event.
    if (hasDevice == false) downstream.emit(value)
}
