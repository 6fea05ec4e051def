/*
 * Answers DI lookups for repository types through a map from KClass to provider lambda. With the
 * map empty as declared, getProvider logs the request and then throws IllegalArgumentException for
 * any class.
 */
package ru.welsavia.channelone.tv1player.di.module

import android.util.Log
import kotlin.reflect.KClass

class RepositoryModuleImpl : RepositoryModule, DiModule {

    override fun initModules(modules: List<DiModule>) {
        this.modules = modules
    }

    private var modules: List<DiModule>? = null

    private val providers: MutableMap<KClass<*>, () -> Any> =
        mutableMapOf(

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
        // The cast cannot check T at runtime, so each entry's lambda must return an instance of
        // its key class.
        return providers[clazz] as? (() -> T)
            ?: throw IllegalArgumentException("No provider for ${clazz.getName()}")
    }
}
