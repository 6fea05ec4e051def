/*
 * Suspending call that reports an UnableFetchNonLinearAds error to ErrorTracker when invoked.
 */
package ru.valvoro.tvis.views

import ru.valvoro.tvis.models.UnableFetchNonLinearAds
import ru.valvoro.tvis.tracking.ErrorTracker

internal class VPaidViewOnReceivedErrorUnableFetch() {

    suspend operator fun invoke() {
        ErrorTracker.trackError(UnableFetchNonLinearAds())
    }
}
