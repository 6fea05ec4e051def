/*
 * Holds the process-wide tracing record that TracingInterceptor reads on each request, plus the
 * record it replaced. setData makes a record with a fresh UUID only when the screen name changes,
 * and with isEnabled false both setters do nothing.
 */
package ru.valvonex.utils.tracing

import java.util.UUID

object TraceController {
    var isEnabled = true
    var currentData: TracingData? = null
        private set

    private var prevData: TracingData? = null

    fun setData(screenName: String?, attrs: String) {
        if (!isEnabled) {
            return
        }
        if (currentData?.screenName != screenName) {
            prevData = currentData

            currentData = if (screenName != null) {
                TracingData(
                    uuid = UUID.randomUUID().toString(),
                    screenName = screenName,
                    attrs = attrs
                )
            } else {
                null
            }
        }
    }

    fun setDataForNotTraceable() {
        if (!isEnabled) {
            return
        }
        if (currentData?.screenName != prevData?.screenName) {
            // Reverts to the replaced record without updating prevData, so repeated calls give the
            // same record.
            currentData = prevData
        }
    }
}
