/*
 * Suspending call that reports a GeneralNonLinearAdsError to ErrorTracker when invoked.
 */
package ru.valvoro.tvis.views

import ru.valvoro.tvis.models.GeneralNonLinearAdsError
import ru.valvoro.tvis.tracking.ErrorTracker

internal class VPaidViewOnAdError() {

    suspend operator fun invoke() {
        ErrorTracker.trackError(GeneralNonLinearAdsError())
    }
}
