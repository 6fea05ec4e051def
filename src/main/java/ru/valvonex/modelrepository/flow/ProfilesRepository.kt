package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow

interface ProfilesRepository {
    /**
     * The flow's element type is left open, so callers get no typed result.
     */
    fun setWhoIsWatching(isWhoIsWatchingChecked: Boolean): Flow<*>
}
