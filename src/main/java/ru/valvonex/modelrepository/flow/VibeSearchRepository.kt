package ru.valvonex.modelrepository.flow

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.VibeSearchPiviRequester
import ru.valvonex.tools.cache.ICacheManager

/**
 * Groups the dependencies that the vibe-search flat maps read. Dagger keeps one instance per
 * BasePresenterScope.
 */
@BasePresenterScope
class VibeSearchRepository @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
    val cacheManager: ICacheManager,
    val flowRequester: FlowRequester,
    val vibeSearchPiviRequester: VibeSearchPiviRequester,
)
