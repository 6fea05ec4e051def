/*
 * Maps each use-case type to a lambda that builds it on demand, taking OkHttpClient and Context
 * from the http and app modules handed to initModules. getProvider returns the lambda without
 * running it, so dependencies are resolved only when that lambda is invoked, and each invocation
 * builds fresh objects.
 */
package ru.welsavia.channelone.tv1player.di.module

import android.content.Context
import android.util.Log
import okhttp3.OkHttpClient
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolver
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.PreferencesHelper
import kotlin.reflect.KClass

class UseCasesModuleImpl : UseCasesModule, DiModule {

    override fun initModules(modules: List<DiModule>) {
        this.modules = modules
    }

    /**
     * Stays null until initModules runs. The ConfigParser and PreferencesHelper lambdas read it
     * with !!, so invoking them earlier throws NullPointerException.
     */
    private var modules: List<DiModule>? = null

    // Dependencies from other modules are looked up in the modules passed to initModules
    private val providers: MutableMap<KClass<*>, () -> Any> = mutableMapOf(
        ApiMustacheResolver::class to { provideApiMustacheResolver() },
        ConfigParser::class to {
            // first throws NoSuchElementException when no DiHttpModuleImpl is in the list, and
            // that module's getProvider throws when it has no OkHttpClient entry.
            val provideClient =
                modules!!.first { it is DiHttpModuleImpl }
                    .getProvider(OkHttpClient::class)
            provideConfigParser(provideClient())
        },
        PreferencesHelper::class to {
            val provideContext =
                modules!!.first { it is AppModuleImpl }
                    .getProvider(Context::class)
            provideSharedPreferences(provideContext())
        },
        TimeCountsResolver::class to { provideTimeCountsResolver() },
        StatisticTrackerManager::class to {
            // Uses this module's own map: invoking the returned lambda creates a
            // TimeCountsResolverImpl, which is then passed to StatisticTrackerManagerImpl, so each
            // manager gets its own resolver.
            val provideResolver = getProvider(TimeCountsResolver::class)
            provideStatisticTrackerManager(provideResolver())
        },
    )

    private fun KClass<*>.getName(): CharSequence {
        return this.simpleName ?: "null"
    }


    override fun <T : Any> getProvider(clazz: KClass<T>): () -> T {
        Log.d(
            "DI",
            "getProvider запрашивает: ${clazz.getName()}. " +
                    "Доступные провайдеры: ${
                        providers.keys.joinToString(transform = { it.getName() })
                    }"
        )
        return providers[clazz] as? (() -> T)
            ?: throw IllegalArgumentException("No provider for ${clazz.getName()}")
    }
}
