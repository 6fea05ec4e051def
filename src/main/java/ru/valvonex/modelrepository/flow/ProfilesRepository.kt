package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow

interface ProfilesRepository {
    /** Emits whether the request succeeded. */
    fun setWhoIsWatching(isWhoIsWatchingChecked: Boolean): Flow<Boolean>

    /**
     * Removes the profile's age restriction; emits whether it is gone (a missing property counts
     * as gone).
     */
    fun deleteAgeRestriction(): Flow<Boolean>
}
