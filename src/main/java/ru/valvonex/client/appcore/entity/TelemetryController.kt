/*
 * Sends telemetry reports off the main thread. Each onStart call launches sendReports on the IO
 * dispatcher in the controller's own supervisor scope, which nothing here cancels.
 */
package ru.valvonex.client.appcore.entity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.valvonex.client.telemetry.Telemetry
import ru.valvonex.client.telemetry.TelemetrySender

class TelemetryController(
    private val telemetry: Telemetry,
    private val telemetrySender: TelemetrySender,
) {
    private val scope = CoroutineScope(SupervisorJob())

    fun onStart() {
        scope.launch(Dispatchers.IO) {
            telemetrySender.sendReports()
        }
    }

}
