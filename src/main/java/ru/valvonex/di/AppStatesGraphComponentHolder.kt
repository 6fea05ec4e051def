/*
 * Supplies AppStatesGraphComponent to the holder base class.
 */
package ru.valvonex.di

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder

/**
 * `object` для [AppStatesGraphComponent].
 */
object AppStatesGraphComponentHolder : LazyComponentHolder<AppStatesGraphComponent>() {

    /**
     * Ignores the extraction site because the component has no dependencies, returning a new
     * instance on every call.
     */
    override suspend fun initialize(site: ExtractionSite): AppStatesGraphComponent {
        return AppStatesGraphComponent()
    }
}
