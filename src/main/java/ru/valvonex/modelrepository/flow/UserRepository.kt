package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow
import ru.valvonex.models.Segment

/**
 * Loads a single user segment, looked up by its numeric id.
 */
interface UserRepository {
    fun getSegment(segmentId: Int): Flow<Segment>

    /** The user's segment for the given segment names (one request naming them all). */
    fun getMultipleSegment(vararg segmentNames: String): Flow<Segment>
}
