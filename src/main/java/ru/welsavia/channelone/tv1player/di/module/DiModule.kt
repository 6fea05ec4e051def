package ru.welsavia.channelone.tv1player.di.module

import kotlin.reflect.KClass

/**
 * One module of the channel player's own dependency graph: it gets the other modules to take its
 * dependencies from, and provides the classes it registered.
 */
interface DiModule {
    fun initModules(modules: List<DiModule>)

    fun <T : Any> getProvider(clazz: KClass<T>): () -> T
}
