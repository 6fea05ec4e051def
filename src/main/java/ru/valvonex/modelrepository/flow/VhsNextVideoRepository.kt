/*
 * Contract for loading the next video for a nullable id as a flow.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow
import ru.valvonex.models.vhs.VhsNextVideo

interface VhsNextVideoRepository {
    fun loadNextVideo(
        id: Int?
    ) : Flow<VhsNextVideo?>
}
