/*
 * Provides the PersistCache instance as the ICache binding and builds ConfigurationsDao on top of
 * that same cache.
 */
package ru.valvonex.appcore.providermodule

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.valvonex.storage.PersistCache
import ru.valvonex.storage.cache.ConfigurationsDao
import ru.valvonex.tools.ICache

@Module
class CacheModule {
    @Provides
    @Singleton
    fun provideCache(): ICache {
        return PersistCache.instance
    }

    @Provides
    @Singleton
    fun provideConfigurationsDao(cache: ICache): ConfigurationsDao {
        return ConfigurationsDao(cache)
    }
}
