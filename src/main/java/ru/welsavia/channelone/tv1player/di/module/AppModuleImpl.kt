/*
 * Implements AppModule as a table of provider lambdas keyed by class. Each lambda calls the
 * interface's default provide method and pulls its own inputs through getProvider, so VideoPlayer
 * resolves via Context, which resolves via ValvoroSDK.
 */
package ru.welsavia.channelone.tv1player.di.module

import android.content.Context
import android.util.Log
import kotlin.reflect.KClass
import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.ui.VideoPlayer

internal class AppModuleImpl : AppModule, DiModule {

    private var modules: List<DiModule>? = null

    private val providers: MutableMap<KClass<*>, () -> Any?> = mutableMapOf()

    init {
        providers[ValvoroSDK::class] = {
            provideApplication()
        }

        // Each invoke walks the chain again, so every VideoPlayer request creates a new
        // VideoPlayerImpl.
        providers[Context::class] = { provideContext(getProvider(ValvoroSDK::class).invoke()) }
        providers[VideoPlayer::class] = { provideVideoPlayer(getProvider(Context::class).invoke()) }
    }

    /**
     * Lookup is by exact class key, and a class with no entry throws IllegalArgumentException.
     */
    override fun <T : Any> getProvider(clazz: KClass<T>): () -> T {
        Log.d("DI", "getProvider запрашивает: ${clazz.simpleName}. Доступные провайдеры: ${providers.keys.joinToString { it.simpleName ?: "null" }}")
        @Suppress("UNCHECKED_CAST")
        return providers[clazz] as? (() -> T)
            ?: throw IllegalArgumentException("No provider for ${clazz.simpleName}")
    }

    override fun initModules(modules: List<DiModule>) {
        this.modules = modules
    }
}
