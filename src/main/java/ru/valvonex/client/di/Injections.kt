/*
 * Blocks the calling thread while the factory builds a component under an Undefined instigator,
 * then injects the target.
 */
package ru.valvonex.client.di

import kotlinx.coroutines.runBlocking

fun inject(target: Any, factory: InjectingComponentFactory<Any, *>) {
    runBlocking {
        val site = ExtractionSite(Instigator.Undefined)
        val component = factory.create(site)
        component.inject(target)
    }
}
