/*
 * Provides one lazily built FrequencyDbHelper through a map of providers keyed by class.
 * initModules must run before the provider is first invoked, because the provider takes its
 * Context from the AppModuleImpl in that list. Later invocations return the cached helper.
 */
package ru.welsavia.channelone.tv1player.di.module

import android.content.Context

import kotlin.reflect.KClass

import ru.welsavia.channelone.tv1player.db.FrequencyDbHelper

class DbModuleImpl : DbModule, DiModule {

    /**
     * Reading this field before initModules throws UninitializedPropertyAccessException.
     */
    private lateinit var modules: List<DiModule>

    private val providers: MutableMap<KClass<*>, () -> Any> = mutableMapOf()

    // Кэш объекта FrequencyDbHelper
    private var cachedFrequencyDbHelper: FrequencyDbHelper? = null

    init {
        // If the list holds no AppModuleImpl, first throws NoSuchElementException.
        providers[FrequencyDbHelper::class] = {
            cachedFrequencyDbHelper
                ?: provideDbHelper(
                    modules
                        .first { it is AppModuleImpl }
                        .getProvider(Context::class)
                        .invoke()
                )
                    .also { cachedFrequencyDbHelper = it }
        }
    }

    override fun initModules(modules: List<DiModule>) {
        this.modules = modules
    }

    /**
     * An unregistered class throws IllegalArgumentException. The cast is unchecked, so a type
     * mismatch only shows up where the result is used.
     */
    override fun <T : Any> getProvider(clazz: KClass<T>): () -> T {
        @Suppress("UNCHECKED_CAST")
        return providers[clazz] as? () -> T
            ?: throw IllegalArgumentException("No provider for ${clazz.simpleName}")
    }
}
