/*
 * Suspending call that reports a GeneralVpaidError to ErrorTracker when invoked.
 */
package ru.valvoro.tvis.views

import ru.valvoro.tvis.models.GeneralVpaidError
import ru.valvoro.tvis.tracking.ErrorTracker

internal class VPaidViewOnReceivedErrorGeneral() {

    suspend operator fun invoke() {
        ErrorTracker.trackError(GeneralVpaidError())
    }
}
