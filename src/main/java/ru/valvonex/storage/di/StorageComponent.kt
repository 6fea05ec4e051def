/*
 * Declares the storage objects other components can pull once this component is extracted: two
 * cache views, a cache manager, an argument linker and five database accessors.
 */
package ru.valvonex.storage.di

import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.storage.BundleArgsLinker
import ru.valvonex.storage.CacheManager
import ru.valvonex.storage.MemCacheImpl
import ru.valvonex.storage.TwoPhaseCache
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl

interface StorageComponent : ExtractableComponent {
    /**
     * The five database accessors share one return type, and the implementation decides which of
     * them return the same instance.
     */
    fun advDatabase(): DatabaseStorageSqliteImpl

    fun bundleArgsLinker(): BundleArgsLinker

    fun cache(): TwoPhaseCache

    fun cacheManager(): CacheManager

    fun logDatabase(): DatabaseStorageSqliteImpl

    fun memCache(): MemCacheImpl

    fun offlineDatabase(): DatabaseStorageSqliteImpl

    fun persistTaskStorage(): DatabaseStorageSqliteImpl

    fun playerDatabase(): DatabaseStorageSqliteImpl
}
