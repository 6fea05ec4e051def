package ru.valvonex.client.screensimpl.infinity.blocks.top10

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

/**
 * One instance per presenter scope; it only carries the version runner and cache used by requests.
 */
@BasePresenterScope
class InfinityTop10Repository @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
    val cache: ICacheManager,
)
