/*
 * Builds a chain of three lifecycle objects in which each later one is constructed from the one
 * before: the callbacks provider receives the cleaner, and the alive runner receives the provider.
 * Construction therefore follows that chain, and the interface overrides only return the delegated
 * properties.
 */
package ru.valvonex.di

import ru.valvonex.ActivityCallbacksProvider
import ru.valvonex.ActivityCleaner
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.entity.AliveRunner

/**
 * Основная реализация компонента [LifecycleComponent].
 *
 * Все инстансы создаются лениво через [lazyDependency] — при первом обращении.
 */
internal class LifecycleComponentImpl : LifecycleComponent {

    private val activityCleanerDelegate = lazyDependency {
        ActivityCleaner()
    }
    val activityCleaner by activityCleanerDelegate

    /**
     * Взаимодействует напрямую с [ActivityCleaner].
     */
    private val activityCallbacksProviderDelegate = lazyDependency {
        ActivityCallbacksProvider(activityCleaner)
    }
    val activityCallbacksProvider by activityCallbacksProviderDelegate

    /**
     * Взаимодействует напрямую с [ActivityCallbacksProvider].
     */
    private val aliveRunnerDelegate = lazyDependency {
        // This block reads activityCallbacksProvider, whose own block reads activityCleaner, so
        // building the runner goes through both earlier delegates.
        AliveRunner(lifecycleProvider = activityCallbacksProvider)
    }
    val aliveRunner by aliveRunnerDelegate

    /**
     * Kotlin lets a property and a function share a name, so each override simply returns the
     * same-named property.
     */
    override fun activityCallbacksProvider(): ActivityCallbacksProvider = activityCallbacksProvider

    override fun activityCleaner(): ActivityCleaner = activityCleaner

    override fun aliveRunner(): AliveRunner = aliveRunner
}
