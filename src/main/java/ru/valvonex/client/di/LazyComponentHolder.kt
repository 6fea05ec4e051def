/*
 * Builds a component on first request and caches it until clear drops it. The mutex makes
 * concurrent first requests share one build, and observers hear each request plus the start and
 * end of every build.
 */
package ru.valvonex.client.di

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class LazyComponentHolder<C : DiComponent> : ComponentHolder<C>() {
    @Volatile
    private var component: DiComponent? = null
    private val mutex = Mutex()

    /** The dependencies this holder declared with me(), which the wiring provides. */
    val declaredProvides = ArrayList<ProvideMe<*>>()

    override fun clear() = runBlocking {
        mutex.withLock {
            component = null
        }
    }

    override suspend fun getComponent(instigator: Instigator): DiComponent {
        observers.forEach { it.componentRequested(instigator) }
        return mutex.withLock {
            // On a miss, initialize gets a site naming this holder as instigator; if it throws,
            // nothing is cached and the next call retries.
            component ?: run {
                val site = ExtractionSite(Instigator.DependentHolder(this))
                observers.forEach { it.initializationStarted(instigator) }
                val prov = initialize(site)
                observers.forEach { it.initializationFinished(this) }
                component = prov
                return prov
            }
        }
    }

    abstract suspend fun initialize(site: ExtractionSite): DiComponent
}
