/*
 * Requests the infinity tab groups by passing the first part of the version data to the requester,
 * and returns the requester's result flow unchanged.
 */
package ru.valvonex.client.screensimpl.infinity

import kotlinx.coroutines.flow.Flow

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.papirus.tabs.TabGroupResponse
import ru.valvonex.models.version.VersionData

internal fun InfinityRepository.requestTabsFlow(
    data: VersionData,
): Flow<RequestResult<TabGroupResponse>> {
    return papirusPiviRequester.getTabs(data.first)
}
