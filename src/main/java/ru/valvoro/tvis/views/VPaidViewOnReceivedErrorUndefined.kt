/*
 * Suspending call that reports an UndefinedVastError to ErrorTracker when invoked, taking no
 * arguments.
 */
package ru.valvoro.tvis.views

import ru.valvoro.tvis.models.UndefinedVastError
import ru.valvoro.tvis.tracking.ErrorTracker

internal class VPaidViewOnReceivedErrorUndefined() {

    suspend operator fun invoke() {
        ErrorTracker.trackError(UndefinedVastError())
    }
}
