/*
 * Contract for marking a super VPK notification rule as read for a location.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow

interface SuperVpkRepository {
    fun readSuperVpk(locationId: Int, ruleId: Int) : Flow<*>
}
