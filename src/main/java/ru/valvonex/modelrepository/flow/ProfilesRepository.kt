package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow

interface ProfilesRepository {
    /**
     * The flow's element type is left open, so callers get no typed result.
     */
    fun setWhoIsWatching(isWhoIsWatchingChecked: Boolean): Flow<*>

    /**
     * Removes the profile's age restriction; emits whether it is gone (a missing property counts
     * as gone).
     */
    fun deleteAgeRestriction(): Flow<Boolean>
}
