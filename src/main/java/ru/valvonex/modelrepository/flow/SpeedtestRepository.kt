/*
 * Contract for fetching the speed-test configuration for a location and geo id.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow

interface SpeedtestRepository {
    fun getConfig(location_id: Int, geo_id: Int): Flow<*>
}
