/*
 * Implements DiHttpModule as a class-keyed table of provider lambdas wired into a chain. The
 * ValvoroHttpService provider asks for Retrofit, which asks for the String base URL and the
 * OkHttpClient.
 */
package ru.welsavia.channelone.tv1player.di.module

import android.util.Log
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.http.ValvoroHttpService

internal class DiHttpModuleImpl : DiHttpModule, DiModule {

    private var modules: List<DiModule>? = null

    private val providers: MutableMap<KClass<*>, () -> Any?> = mutableMapOf()

    init {
        // Keyed by String::class, so any request for a String from this module gets the base URL.
        providers[String::class] = { provideStabUrl() }
        // Providers build a fresh object on every invoke, so each service request creates a new
        // client and Retrofit instance.
        providers[OkHttpClient::class] = { provideOkHttpClient() }
        providers[Retrofit::class] = {
            provideClient(
                getProvider(String::class).invoke(),
                getProvider(OkHttpClient::class).invoke(),
            )
        }
        providers[ValvoroHttpService::class] = {
            provideValvoroHttpService(getProvider(Retrofit::class).invoke())
        }
    }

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
