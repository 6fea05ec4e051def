package ru.valvonex.client.screensimpl.infinity.blocks.unfinished

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

/**
 * Shared per presenter scope; supplies the version runner and cache to unfinished-items requests.
 */
@BasePresenterScope
class InfinityUnfinishedRepository @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
    val cache: ICacheManager,
)
