/*
 * Supplies the lifecycle component as its interface type, creating LifecycleComponentImpl without
 * reading anything from the extraction site.
 */
package ru.valvonex.di

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder

/**
 * `object` для [LifecycleComponent].
 */
object LifecycleComponentHolder : LazyComponentHolder<LifecycleComponent>() {
    override suspend fun initialize(site: ExtractionSite): LifecycleComponent = LifecycleComponentImpl()
}
