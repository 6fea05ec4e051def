/*
 * Suspends while sending a new UnableFetchNonLinearAds error through ErrorTracker.trackError.
 */
package ru.valvoro.tvis.views

import ru.valvoro.tvis.models.UnableFetchNonLinearAds
import ru.valvoro.tvis.tracking.ErrorTracker

internal suspend fun reportUnableFetchNonLinearAds() = ErrorTracker.trackError(UnableFetchNonLinearAds())
