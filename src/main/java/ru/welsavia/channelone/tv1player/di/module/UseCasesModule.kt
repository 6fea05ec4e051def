/*
 * Supplies default factory methods that build the tracking, config-parsing, mustache-resolving and
 * preferences objects. Implementers such as a provider map call them lazily and pass in
 * dependencies fetched from other modules. Each call constructs a new instance, except
 * provideApiMustacheResolver.
 */
package ru.welsavia.channelone.tv1player.di.module

import android.content.Context
import okhttp3.OkHttpClient
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManagerImpl
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolver
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolverImpl
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolverImpl
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.ConfigParserImpl
import ru.welsavia.channelone.tv1player.util.PreferencesHelper
import ru.welsavia.channelone.tv1player.util.PreferencesHelperImpl

interface UseCasesModule {

    fun provideTimeCountsResolver(): TimeCountsResolver {
        return TimeCountsResolverImpl()
    }

    /**
     * The caller supplies the resolver, so the manager shares whatever instance it is given rather
     * than creating its own.
     */
    fun provideStatisticTrackerManager(timeCountsResolver: TimeCountsResolver): StatisticTrackerManager {
        return StatisticTrackerManagerImpl(timeCountsResolver)
    }

    fun provideConfigParser(httpClient: OkHttpClient): ConfigParser {
        return ConfigParserImpl(httpClient)
    }

    /**
     * Returns the ApiMustacheResolverImpl object itself, so every call yields the same instance.
     */
    fun provideApiMustacheResolver(): ApiMustacheResolver {
        return ApiMustacheResolverImpl
    }

    fun provideSharedPreferences(context: Context): PreferencesHelper {
        return PreferencesHelperImpl(context)
    }
}
