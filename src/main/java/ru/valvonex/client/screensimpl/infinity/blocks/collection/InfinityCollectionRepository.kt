/*
 * Holds the version provider and cache that the request extension function reads to load
 * collection items.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.collection

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

/**
 * Both fields are public, and the extension in the request file depends on that to read them.
 */
@BasePresenterScope
class InfinityCollectionRepository @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
    val cache: ICacheManager,
)
