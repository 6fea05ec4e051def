package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow
import ru.valvonex.models.Segment

/**
 * Loads a single user segment, looked up by its numeric id.
 */
interface UserRepository {
    fun getSegment(segmentId: Int): Flow<Segment>
}
