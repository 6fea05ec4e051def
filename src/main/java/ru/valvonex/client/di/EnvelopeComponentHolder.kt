/*
 * Holds a component that must be built with a parameter through initialize before getComponent can
 * return it; the mutex serializes building, reading and clearing, and observers hear of each
 * build.
 */
package ru.valvonex.client.di

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * @param P	initialization parameter type
 */
abstract class EnvelopeComponentHolder<P : Any, C : DiComponent> : ComponentHolder<C>() {

	@Volatile
	private var component: C? = null

	private val mutex = Mutex()

	fun initialize(
		param: P
	) {

		val instigator = Instigator.Undefined
		observers.forEach {
			it.componentRequested(instigator)
		}
		runBlocking {
			// Observers hear of the request before the lock is taken, but of start and finish only
			// while it is held.
			mutex.withLock {
				ExtractionSite(Instigator.DependentHolder(this@EnvelopeComponentHolder))
				observers.forEach {
					it.initializationStarted(instigator)
				}
				@Suppress("UNCHECKED_CAST")
				component = initialize_2(param) as C
				observers.forEach {
					it.initializationFinished(this@EnvelopeComponentHolder)
				}
			}
		}
	}

	/**
	 * Throws IllegalStateException until initialize has run, and again after clear.
	 */
	override suspend fun getComponent(instigator: Instigator): C =
		mutex.withLock {
			component ?: throw IllegalStateException(
				"Component ${this::class.qualifiedName} not initialized"
			)
		}

	override fun clear() {
		runBlocking {
			mutex.withLock {
				component = null
			}
		}
	}

	@Suppress("FunctionNaming")
	protected abstract suspend fun initialize_2(param: P): Any
}
