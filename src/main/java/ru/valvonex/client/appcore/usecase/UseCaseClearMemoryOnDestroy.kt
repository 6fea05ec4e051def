package ru.valvonex.client.appcore.usecase

import javax.inject.Inject
import ru.valvonex.appcore.ActivityCleaner
import ru.valvonex.client.app.IviApplication

/**
 * Drops the in-memory caches when the activity is cleaned up on destroy.
 */
class UseCaseClearMemoryOnDestroy @Inject constructor(activityCleaner: ActivityCleaner) {
    init {
        activityCleaner { IviApplication.freeMemory() }
    }
}
