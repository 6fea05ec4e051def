/*
 * Builds a ViewModelFactory on demand from dependencies held by sibling DI modules. The lookups
 * run only when the provider lambda is invoked, so initModules must be called with the module list
 * first. Config parser, mustache resolver, preferences and tracker come from the first
 * UseCasesModuleImpl, and context and video player from the first AppModuleImpl. getProvider looks
 * providers up by exact KClass key and throws IllegalArgumentException for any class not
 * registered.
 */
package ru.welsavia.channelone.tv1player.di.module

import android.content.Context
import android.util.Log
import kotlin.reflect.KClass
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.ui.ViewModelFactory
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.PreferencesHelper

class ViewModelModuleImpl : ViewModelModule, DiModule {
    private val providers: MutableMap<KClass<*>, () -> Any> = mutableMapOf()
    /**
     * Stays null until initModules runs, so invoking the provider earlier throws a
     * NullPointerException.
     */
    private var modules: List<DiModule>? = null

    init {
        // Each invocation repeats every lookup; if no module of the required type is in the list,
        // first throws NoSuchElementException.
        providers[ViewModelFactory::class] = {
            val configParser = modules!!.first { it is UseCasesModuleImpl }.getProvider(ConfigParser::class)()
            val mustacheResolver = modules!!.first { it is UseCasesModuleImpl }.getProvider(ApiMustacheResolver::class)()
            val prefsHelper = modules!!.first { it is UseCasesModuleImpl }.getProvider(PreferencesHelper::class)()
            val statisticTrackerManager = modules!!.first { it is UseCasesModuleImpl }.getProvider(StatisticTrackerManager::class)()
            val context = modules!!.first { it is AppModuleImpl }.getProvider(Context::class)()
            val videoPlayer = modules!!.first { it is AppModuleImpl }.getProvider(VideoPlayer::class)()
            provideViewModelFactory(configParser, mustacheResolver, prefsHelper, statisticTrackerManager, context, videoPlayer)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getProvider(clazz: KClass<T>): () -> T {
        Log.d("DI", "getProvider запрашивает: ${clazz.simpleName}. Доступные провайдеры: ${providers.keys.joinToString { it.simpleName ?: "null" }}")
        // The cast cannot be checked at runtime because of type erasure, so correctness relies on
        // each lambda being stored under the class it returns.
        return providers[clazz] as? (() -> T)
            ?: throw IllegalArgumentException("No provider for ${clazz.simpleName}")
    }

    override fun initModules(modules: List<DiModule>) {
        this.modules = modules
    }
}
