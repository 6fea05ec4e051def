package ru.valvonex.client.screensimpl.infinity.blocks.top10

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

/**
 * One instance per presenter scope; it only bundles the dependencies the top-10 request needs.
 */
@BasePresenterScope
class InfinityHydraRepository @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
    val cache: ICacheManager,
    val requesterWithExtendParams: RequesterWithExtendParams,
)
