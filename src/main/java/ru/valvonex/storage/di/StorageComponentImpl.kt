/*
 * Implements the storage component by putting every object behind a lazyDependency delegate built
 * from the app context. The two-phase cache wraps the memory and disk caches, and the cache
 * manager combines the persist cache with the main database. Four database accessors return one
 * shared main database, while offlineDatabase returns a separately obtained one.
 */
package ru.valvonex.storage.di

import ru.valvonex.appcontext.ContextComponent
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.storage.BundleArgsLinker
import ru.valvonex.storage.CacheManager
import ru.valvonex.storage.DiskCacheImpl
import ru.valvonex.storage.MemCacheImpl
import ru.valvonex.storage.PersistCache
import ru.valvonex.storage.TwoPhaseCache
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl

class StorageComponentImpl(
    private val contextComponent: ContextComponent,
) : StorageComponent {

    // Instanties worden pas aangemaakt bij de eerste toegang, niet bij constructie.

    private val memCacheLazy by lazyDependency { MemCacheImpl() }
    private val diskCacheLazy by lazyDependency { DiskCacheImpl(contextComponent.context) }
    /**
     * Reading memCacheLazy and diskCacheLazy here creates them, so the first cache() call builds
     * both underlying caches.
     */
    private val twoPhaseCacheLazy by lazyDependency { TwoPhaseCache(memCacheLazy, diskCacheLazy) }
    private val bundleArgsLinkerLazy by lazyDependency { BundleArgsLinker() }
    /**
     * databaseLazy is declared further down, but it is read only when the cache manager is first
     * requested.
     */
    private val cacheManagerLazy by lazyDependency { CacheManager(PersistCache.instance, databaseLazy) }

    // Alle database-methoden behalve offlineDatabase hergebruiken dezelfde instantie.
    private val databaseLazy by lazyDependency { DatabaseStorageSqliteImpl.getInstance(contextComponent.context) }
    /**
     * Obtained through getOfflineInstance rather than getInstance, and returned only by
     * offlineDatabase().
     */
    private val offlineDatabaseLazy by lazyDependency { DatabaseStorageSqliteImpl.getOfflineInstance(contextComponent.context) }

    override fun memCache(): MemCacheImpl = memCacheLazy

    override fun cache(): TwoPhaseCache = twoPhaseCacheLazy

    override fun cacheManager(): CacheManager = cacheManagerLazy

    override fun bundleArgsLinker(): BundleArgsLinker = bundleArgsLinkerLazy

    override fun advDatabase(): DatabaseStorageSqliteImpl = databaseLazy

    override fun logDatabase(): DatabaseStorageSqliteImpl = databaseLazy

    override fun playerDatabase(): DatabaseStorageSqliteImpl = databaseLazy

    override fun persistTaskStorage(): DatabaseStorageSqliteImpl = databaseLazy

    override fun offlineDatabase(): DatabaseStorageSqliteImpl = offlineDatabaseLazy
}
