/*
 * Implements SharingRepository by reading the app version from the provider's flow and mapping
 * each emission to the matching GodFather requester call; flatMapLatest cancels an earlier request
 * when a newer version arrives.
 */
package ru.valvonex.modelrepository.flow

import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapLatest
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.GodFatherPiviRequesterFlow

class SharingRepositoryImpl @Inject constructor(
    private val godFatherPiviRequester: GodFatherPiviRequesterFlow,
    private val versionInfoProvider: VersionInfoProvider.Runner,
) : SharingRepository {
    override fun getUniversalLink() = versionInfoProvider
        .fromVersionFlow().flatMapLatest { data -> godFatherPiviRequester.getUniversalLink(data.appVersion) }

    override fun userInfo() = versionInfoProvider
        .fromVersionFlow().flatMapLatest { data -> godFatherPiviRequester.userInfo(data.appVersion) }
}
